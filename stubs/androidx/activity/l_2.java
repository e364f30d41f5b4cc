// Stand-in for the view-binding child lookup (androidx.viewbinding is not served): finds a
// descendant of the root view by id, or null.
package androidx.activity;

import android.view.View;

public final class l_2 {
    @SuppressWarnings("unchecked")
    public static <T extends View> T d(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }
}
