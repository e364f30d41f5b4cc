// Stand-in for the native ad templates' style holder (machine-named): a = the main background.
package o3;

import android.graphics.drawable.ColorDrawable;

public final class a_2 {
    public ColorDrawable a;
}
