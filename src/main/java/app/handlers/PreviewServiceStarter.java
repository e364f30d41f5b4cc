/*
 * A Runnable that marks the background service as wanted by storing startService as true. It then
 * starts Services through ContextCompat.startForegroundService, which calls startForegroundService
 * on API 26 and above and startService below.
 */
package app.handlers;

import android.content.Intent;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;

import androidx.core.content.ContextCompat;
import prefs.PreferenceUtils;

public final class PreviewServiceStarter implements Runnable {
    public final PreviewAnim preview;

    public PreviewServiceStarter(PreviewAnim preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        PreferenceUtils.putBoolean(this.preview, "startService", true);
        Intent intent = new Intent(this.preview, Services.class);
        ContextCompat.startForegroundService(this.preview, intent);
    }
}
