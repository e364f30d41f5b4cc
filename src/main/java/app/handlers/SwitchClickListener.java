/*
 * Click handler with three modes chosen by kind. Kinds 0 and 1 both hide MainActivity's navigation
 * panel, reset navState to 0 and restore the menu icon. After that, kind 0 opens a developer page
 * through a VIEW intent and kind 1 calls rateApp. Any other kind works on
 * OtherPermissionsActivity: it requests the overlay permission when it is not granted, and
 * otherwise opens this app's system settings page.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.OtherPermissionsActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity value;

    public SwitchClickListener(AppCompatActivity activityHolder, int kind) {
        this.kind = kind;
        this.value = activityHolder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default: {
                OtherPermissionsActivity otherPermissionsActivity = (OtherPermissionsActivity) value;

                int permissionState = ContextCompat.checkSelfPermission(otherPermissionsActivity.getApplicationContext(), "android.permission.SYSTEM_ALERT_WINDOW");
                // 0 is PERMISSION_GRANTED; any other value leads to a runtime request with code
                // 1000, and the settings branch reuses 1000 as its activity request code.
                if (permissionState != 0) {
                    String[] permissions = new String[]{"android.permission.SYSTEM_ALERT_WINDOW"};
                    ActivityCompat.requestPermissions(otherPermissionsActivity, permissions, 1000);
                } else {
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName = otherPermissionsActivity.getPackageName();
                    // A "package" URI carrying this app's package name makes the details screen
                    // open for this app.
                    Uri packageUri = Uri.fromParts("package", packageName, null);
                    settingsIntent.setData(packageUri);
                    otherPermissionsActivity.startActivityForResult(settingsIntent, 1000);
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) value;
                // This hides nav_doalog before the rating flow starts.
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", R.id.nav_doalog, View.GONE);
                mainActivity.navState = 0;
                ImageView imageView = mainActivity.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.rateApp();
                return;
            }
            case 0: {
                MainActivity mainActivity = (MainActivity) value;
                // Same panel reset as kind 1, except that navState is cleared after the icon
                // change; the order does not change the result.
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", R.id.nav_doalog, View.GONE);
                ImageView navButton = mainActivity.navButton;
                if (navButton != null) {
                    navButton.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.navState = 0;
                // startActivity throws ActivityNotFoundException if no installed app handles this
                // VIEW URL.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                return;
            }
        }
    }
}
