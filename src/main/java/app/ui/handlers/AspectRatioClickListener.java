/*
 * Handles clicks on the player's aspect-ratio control. In landscape each click moves the
 * activity's spanCount and the player view's resize mode together through 0 to 4, then back to 0.
 * The step starts from whatever spanCount the activity holds, so the cycle resumes where it left
 * off. A stored value outside 0 to 4 leaves both unchanged.
 */
package app.ui.handlers;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalvazo.ui.PlayerActivity;

public final class AspectRatioClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    /**
     * Works only in landscape; in portrait it shows a short toast and changes
     * nothing.
     */
    @Override
    public final void onClick(View view) {
        PlayerActivity target = this.activity;
        // Orientation is read at click time, so rotating the device turns the control on or off
        // without registering it again.
        if (target.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(target, "Only on Landscape", Toast.LENGTH_SHORT).show();
            return;
        }
        PlayerView playerView = target.playerView;
        // With no player view the click is ignored silently, even in landscape.
        if (playerView != null) {
            // Cycles the player's resize mode 0 -> 1 -> 2 -> 3 -> 4 -> 0.
            int mode = target.spanCount;
            if (mode == 0) {
                target.spanCount = 1;
                playerView.setResizeMode(1);
            } else if (mode == 1) {
                target.spanCount = 2;
                playerView.setResizeMode(2);
            } else if (mode == 2) {
                target.spanCount = 3;
                playerView.setResizeMode(3);
            } else if (mode != 3) {
                if (mode == 4) {
                    target.spanCount = 0;
                    playerView.setResizeMode(0);
                }
                return;
            } else {
                target.spanCount = 4;
                playerView.setResizeMode(4);
            }
        }
    }

    public AspectRatioClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }
}
