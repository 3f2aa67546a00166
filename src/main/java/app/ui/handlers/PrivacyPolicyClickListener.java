/*
 * Starts the PrivacyPolicy activity from the main activity and then calls d(false) on its
 * drawerLayout; the clicked view is ignored.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.zalvazo.ui.MainActivity;
import com.zalvazo.ui.PrivacyPolicy;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, PrivacyPolicy.class));
        activity.drawerLayout.d(false);
    }

    public PrivacyPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
