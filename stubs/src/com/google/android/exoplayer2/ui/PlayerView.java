// Plain stand-in for ExoPlayer's PlayerView: a black FrameLayout that keeps its player and settings; draws no video.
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

    public e1 player;
    public int resizeMode, showBuffering, controllerShowTimeoutMs;
    public boolean useController = true, paused;
    public j.d_2 controllerVisibilityListener;
    public c1 playbackPreparer;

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
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    public void setControllerShowTimeoutMs(int ms) {
        controllerShowTimeoutMs = ms;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setControllerVisibilityListener(j.d_2 listener) {
        controllerVisibilityListener = listener;
    }

    public void setPlaybackPreparer(c1 preparer) {
        playbackPreparer = preparer;
    }

    /** The activity paused (onPause of the view). */
    public void g() {
        paused = true;
    }

    /** The activity resumed (onResume of the view). */
    public void h() {
        paused = false;
    }
}
