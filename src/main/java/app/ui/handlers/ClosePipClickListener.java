/*
 * Sends a "CLOSE_PIP" broadcast with close_pip set to true. It then calls O0(false) and P0 on the
 * activity's category dialog, passing activity.y() and the tag "Category".
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.zalvazo.ui.MainActivity;

public final class ClosePipClickListener implements View.OnClickListener {
    public final MainActivity activity;

    // Closes the picture-in-picture player, then shows the category dialog.
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // The broadcast goes out before the dialog calls, and any receiver of this action decides
        // what close_pip does.
        Intent intent = new Intent("CLOSE_PIP");
        intent.putExtra("close_pip", true);
        activity.sendBroadcast(intent);
        activity.categoryDialog.O0(false);
        activity.categoryDialog.P0(activity.y(), "Category");
    }

    public ClosePipClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
