/*
 * Previews either a bundled Lottie animation with a looping tune, or a user file passed as a "uri"
 * extra. That file is first tried as an image and played as a video when decoding fails. onCreate
 * finds the views, reads the sound setting, chooses the mode and wires each control to a handler
 * that receives this activity. The playing tune lives in mediaPlayer. resetState releases it, both
 * before onActivityResult starts a new tune and in onDestroy, so at most one player runs.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import app.handlers.BackClickListener;
import app.handlers.ClockClickListener;
import app.handlers.InfoClickListener;
import app.handlers.PermissionClickListener;
import app.handlers.PreparedListener;
import app.handlers.PreviewBackListener;
import app.handlers.PreviewClickListener;
import app.handlers.PreviewClickListener2;
import base.ActivityHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import java.io.IOException;
import java.io.InputStream;
import prefs.PreferenceUtils;

/**
 * Preview of one gallery animation with its tune ("raw" and "audio" extras), or of a video or
 * image the user picked ("uri"). Apply makes it the lock-screen animation.
 */
public class PreviewAnim extends ActivityHolder {
    public static final int requestCode = 1;
    /**
     * Comes from "raw", or R.raw.parrots when that extra is absent; it is also set in uri mode,
     * where the Lottie view is hidden.
     */
    public int animId;
    /**
     * Last tune chosen, 0 for none; it is recorded even when sound is off and nothing plays.
     */
    public int audioId;
    public boolean isPremium;
    /**
     * Filled from the "sound" preference, default true, by refreshPreview; applySelection plays
     * only while it is true.
     */
    public boolean soundOn;
    public Uri customUri;
    /**
     * True when the picked file decoded as a bitmap; false means the file went to the VideoView.
     */
    public boolean customImage;
    public String customPath;
    public MediaPlayer mediaPlayer;
    public VideoView videoView;
    public View rl, titleView, subtitleView, firstView, secondView, sampleLL;
    public View headerView, footerView, topOverlay, bottomOverlay, infoView;
    public ImageView previewImage, playIcon;
    public View previewContainer, videoFrame;
    public ViewGroup.LayoutParams frameParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_anim);
        rl = findViewById(R.id.rlTopId);
        titleView = findViewById(R.id.tvTitleId);
        subtitleView = findViewById(R.id.tvSubtitleId);
        firstView = findViewById(R.id.tvFullScreenId);
        secondView = findViewById(R.id.tvNoSoundId);
        sampleLL = findViewById(R.id.llSampleId);
        previewImage = findViewById(R.id.ivSoundId);
        headerView = findViewById(R.id.llHeaderId);
        footerView = findViewById(R.id.llFooterId);
        topOverlay = findViewById(R.id.vTopOverlayId);
        bottomOverlay = findViewById(R.id.vBottomOverlayId);
        playIcon = findViewById(R.id.ivPlayId);
        infoView = findViewById(R.id.tvInfoId);
        previewContainer = findViewById(R.id.flPreviewId);
        videoFrame = findViewById(R.id.flVideoFrameId);
        videoView = findViewById(R.id.videoView);
        // Read before applyLayout can run, since applyLayout swaps in match-parent params and this
        // is the only record of the frame's original size.
        frameParams = videoFrame.getLayoutParams();
        // Runs before the mode is chosen so that applySelection below sees the saved sound
        // setting.
        refreshPreview();

        Intent intent = getIntent();
        animId = intent.getIntExtra("raw", R.raw.parrots);
        String uri = intent.getStringExtra("uri");
        LottieAnimationView animationView = findViewById(R.id.animationView);
        // A "uri" extra takes priority over "raw" and "audio"; in this mode no tune starts and
        // audioId stays 0.
        if (uri != null) {
            customPath = uri;
            customUri = Uri.parse(uri);
            animationView.setVisibility(View.GONE);
            // The Lottie view is hidden either way. The image view shows the file when it decodes;
            // otherwise the video view is shown and its prepare callback goes to PreparedListener.
            customImage = showImage(findViewById(R.id.imgAnim));
            if (!customImage) {
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(customUri);
                videoView.setOnPreparedListener(new PreparedListener(this));
            }
        } else {
            animationView.setAnimation(animId);
            animationView.playAnimation();
            // Falls back to R.raw.tune1 when the intent carries no "audio" extra.
            applySelection(intent.getIntExtra("audio", R.raw.tune1));
        }

        findViewById(R.id.ivBackId).setOnClickListener(new PreviewBackListener(this));
        previewImage.setOnClickListener(new BackClickListener(this, 1));
        findViewById(R.id.btnApplyId).setOnClickListener(new PreviewClickListener(this, 1));
        firstView.setOnClickListener(new PreviewClickListener2(this, 0));
        secondView.setOnClickListener(new PermissionClickListener(1, this));
        previewContainer.setOnClickListener(new ClockClickListener(this, 1));
        infoView.setOnClickListener(new InfoClickListener(this, 1));
    }

    /** Shows the picked file as an image; false when it is not one (then it is played as a video). */
    private boolean showImage(ImageView imageView) {
        // Any IOException, whether from opening the stream, reading EXIF or a stream that is not
        // an image, counts as not an image.
        try {
            imageView.setImageBitmap(adjustBitmap(this, getBitmap(this, customUri), customUri));
            imageView.setVisibility(View.VISIBLE);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The tune that comes back from SoundsActivity replaces the one playing. */
    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (request == requestCode && resultCode == RESULT_OK && data != null && data.hasExtra("audio")) {
            // The old player is released before the new tune starts, so two tunes never overlap.
            resetState();
            // A returned "No sound" (0) leaves nothing playing after the reset.
            applySelection(data.getIntExtra("audio", 0));
        }
    }

    /** Re-reads the "sound" setting. */
    public void refreshPreview() {
        soundOn = PreferenceUtils.getBoolean(this, "sound", true);
    }

    /** Stops the tune that is playing. */
    public void resetState() {
        // A second call finds null and does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Makes tune the chosen one and plays it in a loop when sound is on; 0 is "No sound". */
    public void applySelection(int tune) {
        audioId = tune;
        // Nothing plays for 0 or while sound is off, but audioId still records the choice.
        if (tune != 0 && soundOn) {
            // create returns null when the resource cannot be prepared; the check then leaves
            // nothing playing instead of throwing.
            mediaPlayer = MediaPlayer.create(this, tune);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        }
    }

    /** Lets the preview fill its enlarged container; a tap on it puts frameParams back. */
    public void applyLayout() {
        // -1 is MATCH_PARENT for both width and height.
        videoFrame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }

    /** Shows or hides the controls laid over the preview. */
    public static void toggleControls(PreviewAnim preview) {
        // The header's current state decides for all six views, so they always end up with the
        // same visibility.
        int visibility = preview.headerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        for (View view : new View[]{preview.headerView, preview.footerView, preview.topOverlay,
                preview.bottomOverlay, preview.playIcon, preview.infoView}) {
            view.setVisibility(visibility);
        }
    }

    /** After applying, offers the full-battery alarm screen. */
    public void showClockActivity(int request) {
        // The caller's request code is passed through, so onActivityResult treats the return as a
        // tune only when it equals requestCode.
        startActivityForResult(new Intent(this, ClockActivity.class), request);
    }

    /**
     * Reports whether Services is running by comparing its class name with each entry in the
     * running-services list, which is capped only at Integer.MAX_VALUE.
     */
    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (Services.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static Bitmap getBitmap(Context context, Uri uri) throws IOException {
        // try-with-resources closes the stream on both paths; a null bitmap from a stream that is
        // not an image becomes an IOException, so showImage falls back to video.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    /** Turns the bitmap upright as the image's EXIF orientation says. */
    public static Bitmap adjustBitmap(Context context, Bitmap bitmap, Uri uri) throws IOException {
        int degrees;
        // The uri is opened a second time because decodeStream used up the first stream; EXIF is
        // read from the start of the new one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; mirrored or other orientations give 0 and
            // the bitmap is returned unchanged. E.g. ORIENTATION_ROTATE_90 turns a 4000x3000
            // bitmap into 3000x4000.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new, filtered, rotated bitmap; the input bitmap is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed, so the tune stops with it.
        resetState();
    }
}
