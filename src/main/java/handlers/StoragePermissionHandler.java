/*
 * The permissions library calls onGranted once access is given. It then opens the system document
 * picker from the held MainActivity with request code 1, so the choice comes back to that
 * activity's onActivityResult.
 */
package handlers;

import android.content.Intent;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

/** Once storage access is granted, lets the user pick a video or an image (result code 1). */
public final class StoragePermissionHandler extends PermissionHandler {
    private final MainActivity activity;

    public StoragePermissionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
        activity.startActivityForResult(pick, 1);
    }
}
