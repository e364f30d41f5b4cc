/*
 * Shows a screen of horizontally scrolling carousels of charging animations, where each entry is
 * an AnimationItem that pairs a raw animation resource with a raw tune resource. All of the work
 * happens in onCreate. It inflates the layout and checks for every required child view, then
 * builds the binding and fills the per-category lists. Next it starts the native ad in three
 * containers, gives each carousel a layout manager and an adapter, and sets a listener on the back
 * button. The battery, liquid, rocket and car lists are each built in the static scratch list
 * a_2.s, which is replaced, filled and copied once per category, so those steps must stay in that
 * order, while the funny and other lists are copied straight from a_2.b().
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.view.WindowManager;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdLoader;

import app.handlers.BackClickListener;

import app.sounds.BatteryAdapter;
import app.sounds.CarAdapter;
import app.sounds.ChargingAdapter;
import app.sounds.LiquidAdapter;
import app.sounds.RocketAdapter;

import base.ActivityHolder;

import bindings.AnimationsBinding;

import util.NullCheckKt;

import com.facebook.ads.NativeAdLayout;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import lists.ListFiller;
import lists.TunedListFiller;

import model.AnimationItem;

import java.util.ArrayList;

/**
 * Keeps the category lists and their adapters in fields so they last as long as the activity. The
 * lists are final and start empty; in the shown code only onCreate fills them, and it does so once
 * each, with addAll.
 */
public final class AnimationsActivity extends ActivityHolder {

    /**
     * Assigned in onCreate only after every required view lookup has succeeded, so it stays null
     * if onCreate throws. Later code reads this field again and passes it to
     * NullCheckKt.checkNotNull before each use, rather than keeping a single local.
     */
    @Nullable
    public AnimationsBinding binding;

    /**
     * Filled from a_2.b() and shown in funnyRv through funnyAdapter, which is a BatteryAdapter.
     */
    public final ArrayList<AnimationItem> funnyList = new ArrayList<>();

    /**
     * Receives a copy of the charging entries built in a_2.s, and is shown in batteryRv through a
     * ChargingAdapter.
     */
    public final ArrayList<AnimationItem> batteryList = new ArrayList<>();

    /**
     * Receives a copy of the liquid entries after they are built in a_2.s, and is shown in
     * liquidRv through liquidAdapter.
     */
    public final ArrayList<AnimationItem> liquidList = new ArrayList<>();

    /**
     * Receives a copy of the rocket entries after they are built in a_2.s, and is shown in
     * rocketRv through rocketAdapter.
     */
    public final ArrayList<AnimationItem> rocketList = new ArrayList<>();

    /**
     * Receives a copy of the car entries after they are built in a_2.s, and is shown in carRv
     * through carAdapter.
     */
    public final ArrayList<AnimationItem> carList = new ArrayList<>();

    /**
     * Filled from a second call to a_2.b(), made after the car list has been copied.
     */
    public final ArrayList<AnimationItem> otherList = new ArrayList<>();

    /**
     * Built from funnyList and this activity. It is kept as a field so the activity holds the same
     * instance that is set on funnyRv.
     */
    @Nullable
    public BatteryAdapter funnyAdapter;

    /**
     * Built from batteryList, despite its class name, and set on batteryRv.
     */
    @Nullable
    public ChargingAdapter batteryAdapter;

    /**
     * Built from liquidList and set on liquidRv.
     */
    @Nullable
    public LiquidAdapter liquidAdapter;

    /**
     * Built from rocketList and set on rocketRv.
     */
    @Nullable
    public RocketAdapter rocketAdapter;

    /**
     * Built from carList and set on carRv.
     */
    @Nullable
    public CarAdapter carAdapter;

    /**
     * Runs the whole setup in one pass. The deep nesting makes each lookup run only if every
     * earlier lookup found its view. On success, the method leaves through the return in the
     * innermost block. Any failed lookup skips all the blocks after it and falls through to the
     * throw at the end of the method.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires every Activity subclass to call super.onCreate; if it is left out, the
        // framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The flag is set before any content is attached, so the screen is laid out without the
        // status bar from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent and with attachToRoot set to false, so the root comes back
        // detached. The root is attached to the window later by setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_animations, null, false);
        // Every required child view is looked up; the id of the first missing one is reported below
        int i = R.id.admob_native_container;
        // The lookups search the freshly inflated tree rather than the activity, because nothing
        // has been set as the content view yet.
        FrameLayout nativeContainer = ViewBindings.findChildViewById(inflate, R.id.admob_native_container);
        if (nativeContainer != null) {
            i = R.id.back_press;
            AppCompatImageView imageView = ViewBindings.findChildViewById(inflate, R.id.back_press);
            if (imageView != null) {
                i = R.id.battery_rv;
                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.battery_rv);
                if (recyclerView != null) {
                    i = R.id.battery_title;
                    // The title images are only checked for presence. None of them is passed to
                    // AnimationsBinding, but a missing title still aborts onCreate.
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.battery_title);
                    if (appCompatImageView != null) {
                        i = R.id.bubble_title;
                        AppCompatImageView bubleTitle = ViewBindings.findChildViewById(inflate, R.id.bubble_title);
                        if (bubleTitle != null) {
                            i = R.id.car_rv;
                            RecyclerView carRv = ViewBindings.findChildViewById(inflate, R.id.car_rv);
                            if (carRv != null) {
                                i = R.id.car_title;
                                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.car_title);
                                if (appCompatImageView2 != null) {
                                    i = R.id.fb_native_container;
                                    // This container must exist here. It is looked up a second
                                    // time through findViewById further down, where it is handed
                                    // to the ad loader.
                                    NativeAdLayout fbContainer = ViewBindings.findChildViewById(inflate, R.id.fb_native_container);
                                    if (fbContainer != null) {
                                        i = R.id.funny_rv;
                                        RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate, R.id.funny_rv);
                                        if (recyclerView2 != null) {
                                            i = R.id.funny_title;
                                            AppCompatImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.funny_title);
                                            if (imageView2 != null) {
                                                i = R.id.linearLayoutAdmobNativeID;
                                                // linearLayoutAdmobNativeID is required as well, yet
                                                // it is not stored in the binding or used again in
                                                // this method.
                                                LinearLayoutCompat nativeLayoutId = ViewBindings.findChildViewById(inflate, R.id.linearLayoutAdmobNativeID);
                                                if (nativeLayoutId != null) {
                                                    i = R.id.liquid_rv;
                                                    RecyclerView cd = ViewBindings.findChildViewById(inflate, R.id.liquid_rv);
                                                    if (cd != null) {
                                                        i = R.id.liquid_title;
                                                        AppCompatImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.liquid_title);
                                                        if (imageView3 != null) {
                                                            i = R.id.native_container;
                                                            // native_container is checked here and then fetched
                                                            // again later for the ad loader, the same as the
                                                            // other two ad containers.
                                                            ConstraintLayout admobContainer = ViewBindings.findChildViewById(inflate, R.id.native_container);
                                                            if (admobContainer != null) {
                                                                i = R.id.rocket_rv;
                                                                RecyclerView rocketRv = ViewBindings.findChildViewById(inflate, R.id.rocket_rv);
                                                                if (rocketRv != null) {
                                                                    i = R.id.rocket_title;
                                                                    AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(inflate, R.id.rocket_title);
                                                                    if (appCompatImageView3 != null) {
                                                                        i = R.id.top_title;
                                                                        AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(inflate, R.id.top_title);
                                                                        if (appCompatImageView4 != null) {
                                                                            // The root of the inflated layout must be a
                                                                            // ConstraintLayout. Any other root type would fail
                                                                            // this cast with a ClassCastException before the
                                                                            // binding is built.
                                                                            ConstraintLayout nativelayout = (ConstraintLayout) inflate;
                                                                            // The binding receives the root, the ad frame, the
                                                                            // back button and the five RecyclerViews. The title
                                                                            // images, the other two ad containers and
                                                                            // linearLayoutAdmobNativeID are left out.
                                                                            this.binding = new AnimationsBinding(nativelayout, nativeContainer, imageView, recyclerView, carRv, recyclerView2, cd, rocketRv);
                                                                            // From here on, the inflated tree belongs to the
                                                                            // activity window, which is what lets the
                                                                            // findViewById calls further down find the ad
                                                                            // containers.
                                                                            setContentView(nativelayout);

                                                                            Log.i("AnimationsActivity", NullCheckKt.plus(null, "onCreate: "));

                                                                            // The funny entries come straight from a_2.b().
                                                                            // addAll copies the element references into
                                                                            // funnyList, so later changes to the returned list
                                                                            // do not reach funnyList, although the AnimationItem
                                                                            // objects themselves are shared.
                                                                            ArrayList funnyItems = a_2.b();
                                                                            NullCheckKt.checkNotNull(funnyItems);
                                                                            this.funnyList.addAll(funnyItems);
                                                                            // Ite is only a local alias for batteryList. The
                                                                            // list itself is filled only after all charging
                                                                            // entries have been built in a_2.s.
                                                                            ArrayList<AnimationItem> Ite = this.batteryList;

                                                                            // The helpers append an item (animation, tune) to the shared list a_2.s
                                                                            a_2.s = new ArrayList<>();
                                                                            // a_2.s is a static field that the helpers also
                                                                            // receive. Assigning a fresh list first means that
                                                                            // entries left over from any earlier use cannot leak
                                                                            // into the charging category.
                                                                            ArrayList chargingItems = a_2.s;
                                                                            // The first charging entry is added directly with
                                                                            // the three-argument AnimationItem constructor,
                                                                            // passing 0 as the third value; the helper calls add
                                                                            // the rest. The order of the calls is the order of
                                                                            // the entries in batteryList.
                                                                            chargingItems.add(new AnimationItem(R.raw.battery_charging_four, R.raw.tune1, 0));


                                                                            // The tunes follow a repeating cycle of nine: tune1,
                                                                            // tune2, tune3, tune4, tune5, tune7, tune8, tune6,
                                                                            // tune9, then tune1 again. Example: the first entry
                                                                            // has tune1, this one has tune2, and the tenth
                                                                            // entry, charging_battery_34, wraps back to tune1.
                                                                            ListFiller.addItem(a_2.s, R.raw.batery_five, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_six, R.raw.tune3);

                                                                            // TunedListFiller.addItem takes an extra int, here
                                                                            // 0, after the animation and the tune. Its calls are
                                                                            // mixed in among the ListFiller calls and follow the
                                                                            // same tune cycle.
                                                                            TunedListFiller.addItem(a_2.s, R.raw.battery_eight, R.raw.tune4, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_nine, R.raw.tune5);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.charging_battery_thirtythree, R.raw.tune7, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_seven, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_ten, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_12, R.raw.tune9);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_34, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_20, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_13, R.raw.tune3);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_14, R.raw.tune4);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_27, R.raw.tune5);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_28, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_29, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_32, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_33, R.raw.tune9);

                                                                            // Still on the cycle: battery_15 is the nineteenth
                                                                            // entry, so it starts the third round with tune1.
                                                                            ListFiller.addItem(a_2.s, R.raw.battery_15, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging6, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_17, R.raw.tune3);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_19, R.raw.tune4);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_21, R.raw.tune5);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_22, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_23, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_24, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_25, R.raw.tune9);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_26, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_18, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.charging_battery_30, R.raw.tune3);
                                                                            // Two calls sit on consecutive lines here, and both
                                                                            // still follow the cycle: charging_battery_30 gets
                                                                            // tune3 and battery_11 gets tune4.
                                                                            TunedListFiller.addItem(a_2.s, R.raw.battery_11, R.raw.tune4, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.anim3, R.raw.tune5);

                                                                            // From this entry on, the order leaves the nine-tune
                                                                            // cycle. The last four entries use tune6, tune7,
                                                                            // tune8 and then tune6 again.
                                                                            ListFiller.addItem(a_2.s, R.raw.battery_charging_three, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_charging_one, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.battery_charging_two, R.raw.tune8);
                                                                            TunedListFiller.addItem(a_2.s, R.raw.charging_battery_thirtyf, R.raw.tune6, 0);

                                                                            // The finished category is read back from a_2.s once
                                                                            // the last helper call has returned.
                                                                            ArrayList arrayList2 = a_2.s;
                                                                            NullCheckKt.checkNotNull(arrayList2);
                                                                            // addAll copies the references into batteryList, so
                                                                            // reassigning a_2.s for the next category leaves
                                                                            // this list intact.
                                                                            Ite.addAll(arrayList2);
                                                                            // TTeList is a local alias for liquidList.
                                                                            ArrayList<AnimationItem> TTeList = this.liquidList;
                                                                            // A fresh scratch list for the liquid category.
                                                                            // batteryList already holds its own copy of the
                                                                            // charging entries, so nothing is lost when a_2.s is
                                                                            // replaced.
                                                                            a_2.s = new ArrayList<>();
                                                                            ArrayList s = a_2.s;

                                                                            // Unlike the charging category, the first liquid
                                                                            // entry uses the two-argument AnimationItem
                                                                            // constructor, with no third value.
                                                                            s.add(new AnimationItem(R.raw.liquid_5665, R.raw.tune1));

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid, R.raw.tune2);

                                                                            // Up to liquid_11, TunedListFiller calls alternate
                                                                            // with ListFiller calls. From liquid_12 on, only
                                                                            // ListFiller is used.
                                                                            TunedListFiller.addItem(a_2.s, R.raw.liquid_green, R.raw.tune3, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_blue, R.raw.tune4);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.liquid_yell, R.raw.tune5, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_mix, R.raw.tune7);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.liquid_seven, R.raw.tune8, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.liq_08, R.raw.tune6);

                                                                            // Example of the cycle in this category: water9 is
                                                                            // the ninth liquid entry and gets tune9, and water10
                                                                            // wraps back to tune1. Unlike the charging list, the
                                                                            // liquid list keeps the cycle through to its last
                                                                            // entry.
                                                                            TunedListFiller.addItem(a_2.s, R.raw.water9, R.raw.tune9, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.water10, R.raw.tune1);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.liquid_11, R.raw.tune2, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_12, R.raw.tune3);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_13, R.raw.tune4);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_14, R.raw.tune5);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_15, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_16, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_17, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_18, R.raw.tune9);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_19, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.water_20, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.water_21, R.raw.tune3);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_22, R.raw.tune4);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_trgree, R.raw.tune5);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_24, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.watre_twntyfive, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.water_tsix, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_27, R.raw.tune9);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_28, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_29, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.liquid_30, R.raw.tune3);

                                                                            // This reads the liquid entries only after every
                                                                            // helper call for this category has run; reading it
                                                                            // earlier would copy a partial list.
                                                                            ArrayList arrayList4 = a_2.s;
                                                                            NullCheckKt.checkNotNull(arrayList4);
                                                                            // liquidList now holds its own references, so the
                                                                            // scratch list can be replaced for the rocket
                                                                            // category.
                                                                            TTeList.addAll(arrayList4);
                                                                            // rockettList is a local alias for rocketList.
                                                                            ArrayList<AnimationItem> rockettList = this.rocketList;
                                                                            // A fresh scratch list for the rocket category.
                                                                            a_2.s = new ArrayList<>();
                                                                            ArrayList s1 = a_2.s;
                                                                            // The rocket category opens with the three-argument
                                                                            // constructor and 0, the same as the charging
                                                                            // category.
                                                                            s1.add(new AnimationItem(R.raw.rocket_07, R.raw.tune1, 0));

                                                                            TunedListFiller.addItem(a_2.s, R.raw.rocket_10, R.raw.tune2, 0);

                                                                            // The entries are not sorted by the numbers in their
                                                                            // resource names. The list order is simply the call
                                                                            // order, so rocket_07 comes first and rocket_10
                                                                            // comes second.
                                                                            ListFiller.addItem(a_2.s, R.raw.air_forteen, R.raw.tune3);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.rocket_28, R.raw.tune4, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_26, R.raw.tune5);

                                                                            // The cycle continues here: aie_23 is the sixth
                                                                            // rocket entry and gets tune7. The rocket list keeps
                                                                            // the nine-tune cycle through to rocket_04.
                                                                            TunedListFiller.addItem(a_2.s, R.raw.aie_23, R.raw.tune7, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_13, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_08, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_21, R.raw.tune9);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_01, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_05, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.aeroplan_02, R.raw.tune3);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_12, R.raw.tune4);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_15, R.raw.tune5);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_16, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_18, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_20, R.raw.tune6);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_03, R.raw.tune9);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_06, R.raw.tune1);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_22, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_24, R.raw.tune3);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_09, R.raw.tune4);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_11, R.raw.tune5);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_17, R.raw.tune7);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_19, R.raw.tune8);

                                                                            ListFiller.addItem(a_2.s, R.raw.rocket_04, R.raw.tune6);

                                                                            // The finished rocket entries are read back from
                                                                            // a_2.s after the last helper call for this
                                                                            // category.
                                                                            ArrayList arrayList6 = a_2.s;
                                                                            NullCheckKt.checkNotNull(arrayList6);
                                                                            // rocketList keeps its own copy, so the reassignment
                                                                            // that follows does not empty it.
                                                                            rockettList.addAll(arrayList6);
                                                                            // cdeallist is a local alias for carList.
                                                                            ArrayList<AnimationItem> cdeallist = this.carList;
                                                                            // A fresh scratch list for the car category.
                                                                            a_2.s = new ArrayList<>();
                                                                            ArrayList s2 = a_2.s;
                                                                            // The first car entry uses the two-argument
                                                                            // constructor, the same as the liquid category.
                                                                            s2.add(new AnimationItem(R.raw.braking_the_car, R.raw.tune1));

                                                                            ListFiller.addItem(a_2.s, R.raw.bus, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.car_accident, R.raw.tune3);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.car_animation, R.raw.tune4, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.car_insurance_offers_loading_page, R.raw.tune5);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.car_wash, R.raw.tune7, 0);

                                                                            // From coupe_car_loop on, the car tunes are taken
                                                                            // only from tune2, tune3, tune4, tune5 and tune7.
                                                                            // tune1 appears only on the first car entry, and
                                                                            // tune6, tune8 and tune9 are not used in this
                                                                            // category.
                                                                            ListFiller.addItem(a_2.s, R.raw.coupe_car_loop, R.raw.tune2);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.delivery_truck, R.raw.tune4, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.expensive_car, R.raw.tune5);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.relax_and_chill, R.raw.tune7, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.sports_car, R.raw.tune2);

                                                                            ListFiller.addItem(a_2.s, R.raw.traffic_car_racing, R.raw.tune3);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.travel_car_city, R.raw.tune4, 0);

                                                                            ListFiller.addItem(a_2.s, R.raw.truck, R.raw.tune5);

                                                                            TunedListFiller.addItem(a_2.s, R.raw.winter_train, R.raw.tune7, 0);

                                                                            // After this copy, a_2.s is left pointing at the car
                                                                            // scratch list, because nothing replaces it
                                                                            // afterwards; carList holds its own copy of the
                                                                            // references.
                                                                            ArrayList arrayList8 = a_2.s;
                                                                            NullCheckKt.checkNotNull(arrayList8);
                                                                            cdeallist.addAll(arrayList8);
                                                                            // a_2.b() is called a second time, here for
                                                                            // otherList. otherList gets its own copy of the
                                                                            // elements whether or not the same list is returned
                                                                            // both times.
                                                                            ArrayList otherItems = a_2.b();
                                                                            NullCheckKt.checkNotNull(otherItems);
                                                                            this.otherList.addAll(otherItems);

                                                                            // Orientation 0 is LinearLayoutManager.HORIZONTAL
                                                                            // and reverseLayout is false, so each carousel
                                                                            // scrolls sideways starting from its first entry.
                                                                            // Each RecyclerView gets its own manager because
                                                                            // RecyclerView rejects a layout manager that is
                                                                            // already attached to another RecyclerView.
                                                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
                                                                            LinearLayoutManager linearLayoutManagerCharging = new LinearLayoutManager(this, 0, false);
                                                                            LinearLayoutManager linearLayoutManagerLiquid = new LinearLayoutManager(this, 0, false);
                                                                            LinearLayoutManager linearLayoutManagerRocket = new LinearLayoutManager(this, 0, false);
                                                                            LinearLayoutManager linearLayoutManagerCar = new LinearLayoutManager(this, 0, false);
                                                                            new LinearLayoutManager(this, 0, false);

                                                                            // These three containers were already found in the
                                                                            // inflated tree. They are looked up again on the
                                                                            // activity, which only works because setContentView
                                                                            // has already run.
                                                                            View nativeContainerView = findViewById(R.id.native_container);
                                                                            NullCheckKt.checkNotNullExpressionValue(nativeContainerView, "findViewById<ConstraintL\u2026t>(R.id.native_container)");
                                                                            ConstraintLayout native_container = (ConstraintLayout) nativeContainerView;

                                                                            View fbNativeContainerView = findViewById(R.id.fb_native_container);
                                                                            NullCheckKt.checkNotNullExpressionValue(fbNativeContainerView, "findViewById<NativeAdLay\u2026R.id.fb_native_container)");
                                                                            NativeAdLayout fb_native_container = (NativeAdLayout) fbNativeContainerView;

                                                                            View admobNativeContainerView = findViewById(R.id.admob_native_container);
                                                                            NullCheckKt.checkNotNullExpressionValue(admobNativeContainerView, "findViewById<FrameLayout\u2026d.admob_native_container)");
                                                                            FrameLayout admob_native_container = (FrameLayout) admobNativeContainerView;

                                                                            // The ad loader is built with this activity and
                                                                            // receives all three containers in a single call.
                                                                            // The ad request starts before any carousel has its
                                                                            // adapter.
                                                                            NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
                                                                            nativeAdLoader.showNativeAd(native_container, fb_native_container, admob_native_container);

                                                                            // The binding field is read and checked again before
                                                                            // each use. It was assigned earlier in this same
                                                                            // block, so every check sees the binding built
                                                                            // there.
                                                                            AnimationsBinding animationsBinding = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding);
                                                                            // Every list is filled before any adapter is
                                                                            // created, so each carousel already holds its
                                                                            // entries when it is first laid out.
                                                                            animationsBinding.funnyRv.setLayoutManager(linearLayoutManager);
                                                                            ArrayList<AnimationItem> aList = this.funnyList;

                                                                            // The adapter is given funnyList itself rather than
                                                                            // a copy of it.
                                                                            this.funnyAdapter = new BatteryAdapter(aList, this);

                                                                            AnimationsBinding animationsBinding2 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding2);
                                                                            RecyclerView recyclerView4 = animationsBinding2.funnyRv;

                                                                            // The adapter is set after the layout manager.
                                                                            // RecyclerView lays out nothing until it has both a
                                                                            // layout manager and an adapter.
                                                                            recyclerView4.setAdapter(this.funnyAdapter);

                                                                            AnimationsBinding animationsBinding3 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding3);
                                                                            animationsBinding3.batteryRv.setLayoutManager(linearLayoutManagerCharging);
                                                                            ArrayList<AnimationItem> alist2 = this.batteryList;

                                                                            // The charging entries go to ChargingAdapter, while
                                                                            // the funny entries went to BatteryAdapter. The
                                                                            // pairing comes from this code, not from the class
                                                                            // names.
                                                                            this.batteryAdapter = new ChargingAdapter(alist2, this);

                                                                            AnimationsBinding animationsBinding4 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding4);
                                                                            animationsBinding4.batteryRv.setAdapter(this.batteryAdapter);

                                                                            AnimationsBinding animationsBinding5 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding5);
                                                                            animationsBinding5.liquidRv.setLayoutManager(linearLayoutManagerLiquid);
                                                                            // chargingList is a local alias for liquidList, not
                                                                            // for batteryList.
                                                                            ArrayList<AnimationItem> chargingList = this.liquidList;

                                                                            this.liquidAdapter = new LiquidAdapter(chargingList, this);

                                                                            AnimationsBinding animationsBinding6 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding6);
                                                                            animationsBinding6.liquidRv.setAdapter(this.liquidAdapter);

                                                                            AnimationsBinding animationsBinding7 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding7);
                                                                            animationsBinding7.rocketRv.setLayoutManager(linearLayoutManagerRocket);


                                                                            // liquidlist is a local alias for rocketList, not
                                                                            // for liquidList.
                                                                            ArrayList<AnimationItem> liquidlist = this.rocketList;

                                                                            this.rocketAdapter = new RocketAdapter(liquidlist, this);

                                                                            AnimationsBinding animationsBinding8 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding8);
                                                                            animationsBinding8.rocketRv.setAdapter(this.rocketAdapter);

                                                                            AnimationsBinding animationsBinding9 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding9);
                                                                            animationsBinding9.carRv.setLayoutManager(linearLayoutManagerCar);
                                                                            ArrayList<AnimationItem> alist4 = this.carList;

                                                                            // The car carousel is wired last, and it follows the
                                                                            // same steps as the other four: layout manager, then
                                                                            // adapter, then setAdapter.
                                                                            this.carAdapter = new CarAdapter(alist4, this);

                                                                            AnimationsBinding animationsBinding10 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding10);
                                                                            animationsBinding10.carRv.setAdapter(this.carAdapter);

                                                                            AnimationsBinding animationsBinding11 = this.binding;
                                                                            NullCheckKt.checkNotNull(animationsBinding11);
                                                                            // The back button gets a BackClickListener built
                                                                            // from this activity and 0. It is wired only after
                                                                            // every carousel has been set up.
                                                                            animationsBinding11.backPress.setOnClickListener(new BackClickListener(this, 0));

                                                                            // This return is what skips the throw below. Only
                                                                            // the path on which every lookup succeeded reaches
                                                                            // it.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name, for example one ending in id/funny_rv. NullPointerException is
        // unchecked, so onCreate needs no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
