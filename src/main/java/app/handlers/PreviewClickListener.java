/*
 * Click handler with two modes: kind 0 opens SoundsActivity for a result from ClockActivity, and
 * any other kind applies the animation currently shown in PreviewAnim. Applying saves either a
 * custom animation URI or a built-in animId with its audioId to preferences. It then starts
 * Services if the service is not running, resets PreviewAnim's MediaPlayer and saves isPremium.
 * The custom branch edits the default SharedPreferences directly with commit, while the built-in
 * branch writes through PreferenceUtils.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ClockActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;

import prefs.PreferenceUtils;

public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                PreviewAnim previewAnim = (PreviewAnim) activity;
                previewAnim.refreshPreview();
                previewAnim.showClockActivity(1);
                // A custom URI takes precedence over animId. The custom branch writes custom 1 for
                // an image or 0 for a video, and anim_id -1. The other branch writes custom -1 and
                // anim_id = animId.
                if (previewAnim.customUri != null) {
                    // Store the custom animation and clear the built-in selection
                    SharedPreferences customPreferences = PreferenceManager.getDefaultSharedPreferences(previewAnim);
                    if (customPreferences != null) {
                        SharedPreferences.Editor editor = customPreferences.edit();
                        editor.putInt("custom", previewAnim.customImage ? 1 : 0);
                        // commit writes synchronously on the calling thread and returns whether it
                        // succeeded; that result is not checked. customImage true stores 1 and
                        // false stores 0.
                        editor.commit();
                    }
                    // The URI is stored in its toString form, so a reader gets back a string, not
                    // a Uri.
                    String uriText = String.valueOf(previewAnim.customUri);
                    SharedPreferences uriPreferences = PreferenceManager.getDefaultSharedPreferences(previewAnim);
                    if (uriPreferences != null && !TextUtils.isEmpty("custom_uri")) {
                        SharedPreferences.Editor editor = uriPreferences.edit();
                        editor.putString("custom_uri", uriText);
                        editor.commit();
                    }
                    SharedPreferences animPreferences = PreferenceManager.getDefaultSharedPreferences(previewAnim);
                    if (animPreferences != null) {
                        SharedPreferences.Editor editor = animPreferences.edit();
                        editor.putInt("anim_id", -1);
                        editor.commit();
                    }
                    SharedPreferences selectedPreferences = PreferenceManager.getDefaultSharedPreferences(previewAnim);
                    if (selectedPreferences != null) {
                        SharedPreferences.Editor editor = selectedPreferences.edit();
                        if (editor != null) {
                            // Removing "selected" clears the animId that the built-in branch
                            // stores under that key. apply writes asynchronously, unlike the
                            // commits above.
                            SharedPreferences.Editor removeEditor = editor.remove("selected");
                            if (removeEditor != null) {
                                removeEditor.apply();
                            }
                        }
                    }
                    previewAnim.refreshPreview();
                    Log.d("uriCustom", "abc" + previewAnim.customPath);
                    // The service is started only when it is not running. Below API 26 the flag is
                    // saved and startService is called here; from API 26 a PreviewServiceStarter
                    // is posted to the main looper instead.
                    if (!previewAnim.isServiceRunning()) {
                        if (Build.VERSION.SDK_INT < 26) {
                            Intent serviceIntent = new Intent(previewAnim, Services.class);
                            PreferenceUtils.putBoolean(previewAnim, "startService", true);
                            previewAnim.startService(serviceIntent);
                        } else {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new PreviewServiceStarter(previewAnim));
                        }
                    }
                } else {
                    // "selected" gets the same animId as "anim_id", and audioId is saved only on
                    // this branch.
                    PreferenceUtils.putInt(previewAnim, "custom", -1);
                    PreferenceUtils.putInt(previewAnim, "anim_id", previewAnim.animId);
                    PreferenceUtils.putInt(previewAnim, "audio_id", previewAnim.audioId);
                    PreferenceUtils.putInt(previewAnim, "selected", previewAnim.animId);

                    if (!previewAnim.isServiceRunning()) {
                        if (Build.VERSION.SDK_INT < 26) {
                            Intent serviceIntent = new Intent(previewAnim, Services.class);
                            PreferenceUtils.putBoolean(previewAnim, "startService", true);
                            previewAnim.startService(serviceIntent);
                        } else {
                            Handler handler = new Handler(Looper.getMainLooper());
                            PreviewServiceStarter starter = new PreviewServiceStarter(previewAnim);
                            handler.post(starter);
                        }
                    }
                }
                // reset returns the player to the idle state and drops its data source; it must be
                // given a source and prepared again before it can play.
                MediaPlayer mediaPlayer = previewAnim.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                // isPremium is saved on both branches, after all the other writes.
                PreferenceUtils.putBoolean(previewAnim, "isPremium", previewAnim.isPremium);
                return;
            }
            case 0: {
                ComponentActivity clockActivity = (ClockActivity) activity;
                Intent intent = new Intent(clockActivity, SoundsActivity.class);
                // Request code 1 identifies this request when the result comes back to
                // ClockActivity.
                clockActivity.startActivityForResult(intent, 1);
                return;
            }
        }
    }

    public PreviewClickListener(AppCompatActivity activityHolder, int kind) {
        this.kind = kind;
        this.activity = activityHolder;
    }
}
