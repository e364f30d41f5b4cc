/*
 * Plain holder filled once through its constructor with the root and five views of activity_tool.
 * The fields are public and final, and nothing here inflates, looks up or null-checks the views.
 * The constructor's argument order, container first and then the four image views, decides which
 * field each value lands in.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_tool that ToolActivity keeps. */
public final class ActivityToolBinding {
    public final ConstraintLayout root;
    public final FrameLayout adViewContainer;
    public final AppCompatImageView alarmClock;
    public final AppCompatImageView backPress;
    public final AppCompatImageView batteryInfo;
    public final AppCompatImageView torch;

    public ActivityToolBinding(ConstraintLayout root, FrameLayout adViewContainer, AppCompatImageView alarmClock,
                               AppCompatImageView backPress, AppCompatImageView batteryInfo, AppCompatImageView torch) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.alarmClock = alarmClock;
        this.backPress = backPress;
        this.batteryInfo = batteryInfo;
        this.torch = torch;
    }
}
