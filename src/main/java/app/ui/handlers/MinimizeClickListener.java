package app.ui.handlers;

import android.view.View;

import com.zalvazo.ui.PlayerActivity;

public final class MinimizeClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    /**
     * Every click goes straight to enterPip; which view was clicked is ignored.
     */
    @Override
    public final void onClick(View view) {
        this.activity.enterPip();
    }

    public MinimizeClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }
}
