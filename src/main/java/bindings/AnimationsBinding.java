/*
 * Plain holder of the views from activity_animations: the root layout, the AdMob native ad frame,
 * the back button and one RecyclerView per gallery row. Every reference is final and set once, so
 * a binding stays tied to one inflated layout, and a new inflation needs a new binding.
 */
package bindings;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_animations that AnimationsActivity keeps. */
public final class AnimationsBinding {
    public final ConstraintLayout root;
    public final FrameLayout admobNativeContainer;
    public final AppCompatImageView backPress;
    public final RecyclerView batteryRv;
    public final RecyclerView carRv;
    public final RecyclerView funnyRv;
    public final RecyclerView liquidRv;
    public final RecyclerView rocketRv;

    /**
     * Arguments follow the field order; swapping two RecyclerView arguments compiles but binds the
     * rows to the wrong lists.
     */
    public AnimationsBinding(ConstraintLayout root, FrameLayout admobNativeContainer, AppCompatImageView backPress,
                             RecyclerView batteryRv, RecyclerView carRv, RecyclerView funnyRv,
                             RecyclerView liquidRv, RecyclerView rocketRv) {
        this.root = root;
        this.admobNativeContainer = admobNativeContainer;
        this.backPress = backPress;
        this.batteryRv = batteryRv;
        this.carRv = carRv;
        this.funnyRv = funnyRv;
        this.liquidRv = liquidRv;
        this.rocketRv = rocketRv;
    }
}
