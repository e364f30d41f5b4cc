package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.OtherPermissionsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

/**
 * kind 0 handles OtherPermissionsActivity's overlay permission button. Any other kind acts as back
 * for TourchActivity.
 */
public final class PermissionClickListener2 implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int kind;

    public PermissionClickListener2(AppCompatActivity target, int kind) {this.target = target;
        this.kind = kind;
        }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                OtherPermissionsActivity activity = (OtherPermissionsActivity)this.target;
                int permissionValue = ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.SYSTEM_ALERT_WINDOW");
                // SYSTEM_ALERT_WINDOW cannot be requested at runtime, so a nonzero check result
                // opens the system's overlay permission screen for this app, with request code
                // 1000.
                if (permissionValue != 0) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.fromParts("package", activity.getPackageName(), null)), 1000);
                } else {
                    // Already granted: open the app's system settings page instead
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    // This uses request code 1000, the same as the branch above, so a result
                    // handler cannot tell the two apart by code alone.
                    activity.startActivityForResult(intent, 1000);
                }
                return;
            default:
                // Any kind other than 0 needs a TourchActivity target, or the cast throws.
                TourchActivity torchActivity = (TourchActivity)this.target;
                torchActivity.onBackPressed();
                return;
        }
    }
}
