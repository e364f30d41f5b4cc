// Stand-in for view binding's child lookup (androidx.viewbinding is not served): finds a
// descendant of the root view by id, or null.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // May return the root itself; the library searches only its children.
        return (T) rootView.findViewById(id);
    }
}
