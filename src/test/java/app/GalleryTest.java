/*
 * Drives the animation gallery, the preview screen, the sound picker and the from-file card of the
 * main screen under Robolectric, checking what each screen shows, what it writes to the default
 * shared preferences and what it starts. Each test builds its activities through the full setup
 * lifecycle and clicks views directly. It then reads back the started-activity and started-service
 * queues of the Robolectric shadows. Preview tests reuse the intent captured from the screen
 * before, so the extras one screen sends are exactly the ones the next consumes. The prefs and row
 * helpers are shared by all tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.AnimationsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import app.sounds.SoundAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Reads the same default preferences file the screens write, so asserts see values committed
     * by clicks inside the activities.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Host.idle runs before the lookup because findViewHolderForAdapterPosition returns null for a
     * position that has no laid-out holder yet.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        Host.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void galleryFillsItsRowsAndMarksTheSelectedAnimation() throws InterruptedException {
        // The selection is stored before the activity is built so the adapters can see it while
        // binding; the asserts below expect this resource at battery row 1, with row 0 unmarked.
        prefs().edit().putInt("selected", R.raw.batery_five).commit();
        AnimationsActivity gallery = Robolectric.buildActivity(AnimationsActivity.class).setup().get();
        // Fixed row counts per category (2, 36, 30, 26 and 15); adding or removing any list entry
        // breaks these.
        assertEquals(2, gallery.funnyAdapter.getItemCount());
        assertEquals(36, gallery.batteryAdapter.getItemCount());
        assertEquals(30, gallery.liquidAdapter.getItemCount());
        assertEquals(26, gallery.rocketAdapter.getItemCount());
        assertEquals(15, gallery.carAdapter.getItemCount());
        // imgDone is the selection mark: hidden on row 0 and shown on row 1, where the stored
        // resource is bound.
        assertEquals(View.GONE, row(gallery, R.id.battery_rv, 0).itemView.findViewById(R.id.imgDone).getVisibility());
        assertEquals(View.VISIBLE, row(gallery, R.id.battery_rv, 1).itemView.findViewById(R.id.imgDone).getVisibility());
        LottieAnimationView animation = row(gallery, R.id.car_rv, 0).itemView.findViewById(R.id.animationView);
        // Lottie loads a raw composition asynchronously, so this polls up to 100 times with 20 ms
        // sleeps, about 2 s in all, until getComposition is non-null.
        for (int i = 0; i < 100 && animation.getComposition() == null; i++) {
            Host.idle();
            Thread.sleep(20);
        }
        // The first car animation must be 60 frames long, within 0.1.
        assertEquals(60f, animation.getComposition().getDurationFrames(), 0.1f);
        gallery.findViewById(R.id.back_press).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void rowOpensPreviewWhoseApplyStoresTheChoiceAndStartsTheService() {
        AnimationsActivity gallery = Robolectric.buildActivity(AnimationsActivity.class).setup().get();
        // Tapping liquid row 0 starts the preview with that row's animation as the raw extra and
        // tune1 as the audio extra.
        row(gallery, R.id.liquid_rv, 0).itemView.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PreviewAnim.class.getName(), open.getComponent().getClassName());
        assertEquals(R.raw.liquid_5665, open.getIntExtra("raw", 0));
        assertEquals(R.raw.tune1, open.getIntExtra("audio", 0));

        // A fresh PreviewAnim is built from the captured intent, so Apply works on the extras
        // exactly as the gallery sent them.
        PreviewAnim preview = Robolectric.buildActivity(PreviewAnim.class, open).setup().get();
        preview.findViewById(R.id.btnApplyId).performClick();
        Host.idle();
        // Each getter's default differs from the expected value (5 for custom, 0 for the ids, true
        // for isPremium, false for startService), so every assert proves the key was written
        // rather than defaulted.
        assertEquals(-1, prefs().getInt("custom", 5));
        assertEquals(R.raw.liquid_5665, prefs().getInt("anim_id", 0));
        assertEquals(R.raw.liquid_5665, prefs().getInt("selected", 0));
        assertEquals(R.raw.tune1, prefs().getInt("audio_id", 0));
        assertFalse(prefs().getBoolean("isPremium", true));
        assertTrue(prefs().getBoolean("startService", false));
        // Applying also starts Services; the shadow application queues that intent.
        assertEquals(Services.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        preview.findViewById(R.id.ivBackId).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewControlsToggleAndGoFullScreen() {
        PreviewAnim preview = Robolectric.buildActivity(PreviewAnim.class,
                new Intent().putExtra("raw", R.raw.rocket_07).putExtra("audio", R.raw.tune2)).setup().get();
        LottieAnimationView animation = preview.findViewById(R.id.animationView);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // infoView hides the header and play icon; a later tap on the preview container restores
        // header and footer and puts back the frameParams the activity keeps for the video frame.
        preview.infoView.performClick();
        assertEquals(View.GONE, preview.headerView.getVisibility());
        assertEquals(View.GONE, preview.playIcon.getVisibility());
        preview.previewContainer.performClick();
        assertEquals(View.VISIBLE, preview.headerView.getVisibility());
        assertEquals(View.VISIBLE, preview.footerView.getVisibility());
        assertEquals(preview.frameParams, preview.videoFrame.getLayoutParams());

        // firstView hides the title and sample strip and sets container height and frame width to
        // -1, the value of ViewGroup.LayoutParams.MATCH_PARENT.
        preview.firstView.performClick();
        assertEquals(View.GONE, preview.titleView.getVisibility());
        assertEquals(View.GONE, preview.sampleLL.getVisibility());
        assertEquals(-1, preview.previewContainer.getLayoutParams().height);
        assertEquals(-1, preview.videoFrame.getLayoutParams().width);
    }

    @Test
    public void soundButtonPicksTheTuneThatApplyStores() {
        PreviewAnim preview = Robolectric.buildActivity(PreviewAnim.class,
                new Intent().putExtra("raw", R.raw.rocket_07).putExtra("audio", R.raw.tune2)).setup().get();
        // previewImage launches SoundsActivity for a result; receiveResult hands back RESULT_OK
        // with tune5, and Apply must store that returned tune instead of tune2 from the starting
        // intent.
        preview.previewImage.performClick();
        Intent pick = shadowOf(preview).getNextStartedActivity();
        assertEquals(SoundsActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio", R.raw.tune5));
        preview.findViewById(R.id.btnApplyId).performClick();
        assertEquals(R.raw.tune5, prefs().getInt("audio_id", 0));
    }

    @Test
    public void soundsScreenChecksOneRowAndReturnsItsTune() {
        SoundsActivity sounds = Robolectric.buildActivity(SoundsActivity.class).setup().get();
        // The sound list has 10 rows.
        assertEquals(10, sounds.adapter.getItemCount());
        // Both holders are fetched before any click, so the same holder objects are inspected
        // after both taps.
        RecyclerView.ViewHolder sound6 = row(sounds, R.id.rvSoundsId, 6);
        RecyclerView.ViewHolder sound2 = row(sounds, R.id.rvSoundsId, 2);
        // Tapping row 2 and then row 6 must leave only row 6 checked, so a new tap unchecks the
        // earlier radio and selectedSound follows the last tap.
        sound2.itemView.performClick();
        sound6.itemView.performClick();
        assertTrue(((RadioButton) sound6.itemView.findViewById(R.id.rbSoundId)).isChecked());
        assertFalse(((RadioButton) sound2.itemView.findViewById(R.id.rbSoundId)).isChecked());
        assertEquals(R.raw.tune6, sounds.selectedSound);
        // Select returns the chosen tune in the audio extra and finishes the picker.
        sounds.findViewById(R.id.btnSelectId).performClick();
        assertEquals(R.raw.tune6, shadowOf(sounds).getResultIntent().getIntExtra("audio", 0));
        assertTrue(sounds.isFinishing());
    }

    @Test
    public void soundRowsKeepTheirCheckWhenRecycledAndIgnoreTapsOffTheList() {
        // A first picker is built and dropped before the one under test, so the static
        // SoundAdapter.selectedButtons has already been filled by one screen; the size check then
        // requires that the second screen leaves no more entries than rows.
        Robolectric.buildActivity(SoundsActivity.class).setup();
        SoundsActivity sounds = Robolectric.buildActivity(SoundsActivity.class).setup().get();
        RecyclerView.ViewHolder sound2 = row(sounds, R.id.rvSoundsId, 2);
        assertTrue(SoundAdapter.selectedButtons.size() <= sounds.adapter.getItemCount());
        sound2.itemView.performClick();
        RadioButton radio = sound2.itemView.findViewById(R.id.rbSoundId);
        // Rebinding the clicked holder to position 7 must clear its radio and rebinding it to 2
        // must restore it, so the check state follows the bound position rather than the recycled
        // view.
        sounds.adapter.onBindViewHolder(sound2, 7);
        assertFalse(radio.isChecked());
        sounds.adapter.onBindViewHolder(sound2, 2);
        assertTrue(radio.isChecked());

        // A holder made by onCreateViewHolder but never bound sits off the list; clicking it must
        // leave selectedSound at tune2 from the earlier tap.
        sounds.adapter.onCreateViewHolder(sounds.soundList, 0).itemView.performClick();
        assertEquals(R.raw.tune2, sounds.selectedSound);
    }

    @Test
    public void soundsDoneWithoutChoiceReturnsNoTune() {
        SoundsActivity sounds = Robolectric.buildActivity(SoundsActivity.class).setup().get();
        // With nothing tapped, Select still returns RESULT_OK, but with no audio extra, so a
        // caller reading the extra with a default keeps its own tune.
        sounds.findViewById(R.id.btnSelectId).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sounds).getResultCode());
        assertFalse(shadowOf(sounds).getResultIntent().hasExtra("audio"));
    }

    @Test
    public void galleryCardPicksAFileWhosePreviewAppliesIt() {
        // Overlay drawing and both storage permissions are granted up front, so the card goes
        // straight to the document picker instead of the permission request shown in the next
        // test.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A prior selection is stored so the test can show that applying a file deletes the
        // selected key.
        prefs().edit().putInt("selected", R.raw.parrots).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cvFromGalleryId).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // Returning a content URI with RESULT_OK must lead the main screen to launch PreviewAnim.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewAnim.class.getName(), open.getComponent().getClassName());

        PreviewAnim preview = Robolectric.buildActivity(PreviewAnim.class, open).setup().get();
        preview.findViewById(R.id.btnApplyId).performClick();
        // Applying a file sets custom to 0, where a gallery animation sets -1, stores the URI
        // string under custom_uri, sets anim_id to -1 and deletes selected.
        assertEquals(0, prefs().getInt("custom", 5));
        assertEquals(video.toString(), prefs().getString("custom_uri", null));
        assertEquals(-1, prefs().getInt("anim_id", 0));
        assertFalse(prefs().contains("selected"));
    }

    @Test
    public void galleryCardAsksForStorageWhenNotGranted() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without storage grants, the tap starts the platform permission request activity, and the
        // first name it asks for must be WRITE_EXTERNAL_STORAGE.
        main.findViewById(R.id.cvFromGalleryId).performClick();
        Host.idle();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
    }
}
