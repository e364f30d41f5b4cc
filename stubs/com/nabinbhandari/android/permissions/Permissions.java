// Stand-in for the runtime-permissions helper library: reports at once when every permission is
// held, else asks for the missing ones and reports the answer when it comes back.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;

public final class Permissions {
    public static final class Options {
        public String t;
        public String u;
    }

    /**
     * Rationale and options are ignored here, while the real library shows the rationale before
     * asking and can send the user to settings.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // This stub needs context to be an Activity, whereas the real library starts its own
        // activity to ask.
        RequestFragment fragment = new RequestFragment();
        fragment.handler = handler;
        fragment.missing = missing;
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
    }

    /** Asks for the missing permissions and hands the answer to the handler. */
    public static final class RequestFragment extends Fragment {
        PermissionHandler handler;
        ArrayList<String> missing;

        @Override
        public void onStart() {
            super.onStart();
            if (missing != null) {
                requestPermissions(missing.toArray(new String[0]), 6739);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            missing = null;
            getFragmentManager().beginTransaction().remove(this).commit();
            if (denied.isEmpty()) {
                handler.onGranted();
            } else {
                handler.onDenied(getActivity(), denied);
            }
        }
    }
}
