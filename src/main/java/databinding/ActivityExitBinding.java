/*
 * Plain holder filled once through its constructor with the root and three views of activity_exit.
 * Every field is public and final, and nothing here inflates, looks up or null-checks the views,
 * so the fields hold exactly what the caller passed.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_exit that ExitActivity keeps. */
public final class ActivityExitBinding {
    public final ConstraintLayout root;
    public final FrameLayout admobNativeContainer;
    public final AppCompatImageView noButton;
    public final AppCompatImageView yesButton;

    public ActivityExitBinding(ConstraintLayout root, FrameLayout admobNativeContainer,
                               AppCompatImageView noButton, AppCompatImageView yesButton) {
        this.root = root;
        this.admobNativeContainer = admobNativeContainer;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }
}
