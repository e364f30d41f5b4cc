/*
 * Plain holder filled once through its constructor with the root and four views of
 * activity_tourch, one of them an RMSwitch from the rmswitch library. All fields are public and
 * final, and nothing here inflates, looks up or null-checks them.
 */
package databinding;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rm.rmswitch.RMSwitch;

/** Views of activity_tourch that TourchActivity keeps. */
public final class ActivityTourchBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final AppCompatImageView smallLight;
    public final RMSwitch tourchSwitch;
    public final AppCompatImageView tourchImg;

    public ActivityTourchBinding(ConstraintLayout root, ImageView ivBack, AppCompatImageView smallLight,
                                 RMSwitch tourchSwitch, AppCompatImageView tourchImg) {
        this.root = root;
        this.ivBack = ivBack;
        this.smallLight = smallLight;
        this.tourchSwitch = tourchSwitch;
        this.tourchImg = tourchImg;
    }
}
