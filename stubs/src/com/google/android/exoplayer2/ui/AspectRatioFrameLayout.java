// Plain stand-in for ExoPlayer's AspectRatioFrameLayout: a FrameLayout with the resize-mode constants used.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    /** Fit the video inside the view, keeping its aspect ratio. */
    public static final int RESIZE_MODE_FIT = 0;

    /** Stretch the video to the view, ignoring its aspect ratio. */
    public static final int RESIZE_MODE_FILL = 3;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
