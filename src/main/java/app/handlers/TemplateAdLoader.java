/*
 * Builds a NativeTemplateStyle with a white main background taken from the app's color resource.
 * It then finds the banner frame by id, makes it visible, and gives it the style first and then
 * the ad.
 */
package app.handlers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a loaded native ad in the torch screen's banner template. */
public final class TemplateAdLoader implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        TourchActivity activity = this.owner;
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");
        util.NullCheckKt.checkParameterNotNull(nativeAd, "nativeAd");

        int color = androidx.core.content.ContextCompat.getColor(activity, R.color.white);


        ColorDrawable drawable = new ColorDrawable(color);
        // Only the main background is styled; the other template attributes keep their defaults.
        NativeTemplateStyle style = new NativeTemplateStyle.Builder().withMainBackgroundColor(drawable).build();

        View view = activity.findViewById(R.id.frameLayoutBanner);
        util.NullCheckKt.checkNotNullExpressionValue(view, "findViewById(R.id.frameLayoutBanner)");
        // The view with id frameLayoutBanner must be a TemplateView, or this cast throws
        // ClassCastException.
        TemplateView templateView = (TemplateView) view;
        templateView.setVisibility(android.view.View.VISIBLE);

        templateView.setStyles(style);
        // Each later load binds its ad to the same template view, which already holds the style
        // set above.
        templateView.setNativeAd(nativeAd);
    }

    public TemplateAdLoader(TourchActivity owner) {

        this.owner = owner;
    }

    public final TourchActivity owner;

}
