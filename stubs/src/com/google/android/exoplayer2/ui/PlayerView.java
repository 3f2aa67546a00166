// Plain stand-in for ExoPlayer's PlayerView: a black FrameLayout that keeps its resize mode; draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import e.b.b.b.c1;
import e.b.b.b.e1;
import e.b.b.b.f2.j;

public class PlayerView extends FrameLayout {
    public static final int SHOW_BUFFERING_ALWAYS = 2;

    public int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Fills what the parent offers, as a real player view's video surface does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    public void setPlayer(e1 player) {
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setShowBuffering(int showBuffering) {
    }

    public void setControllerShowTimeoutMs(int ms) {
    }

    public void setUseController(boolean useController) {
    }

    public void setControllerVisibilityListener(j.d_2 listener) {
    }

    public void setPlaybackPreparer(c1 preparer) {
    }

    /** The activity paused (onPause of the view). */
    public void g() {
    }

    /** The activity resumed (onResume of the view). */
    public void h() {
    }
}
