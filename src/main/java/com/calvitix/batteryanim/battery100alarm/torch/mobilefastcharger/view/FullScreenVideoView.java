/*
 * Replaces the aspect-fit size that VideoView computes with the width and height specs that the
 * parent passes in, so the video stretches over the area it is offered.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
