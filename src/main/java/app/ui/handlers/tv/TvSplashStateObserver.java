package app.ui.handlers.tv;

import android.content.Intent;
import android.view.View;

import com.zalvazo.ui.MainActivity;
import com.zalvazo.ui.tv.SplashActivityTv;

import d.r.r;

/**
 * Watches the category count on the TV splash: above 0 it opens MainActivity and closes the
 * splash; 0 leaves the progress bar showing while channels are fetched.
 */
public final class TvSplashStateObserver implements r {
    public final SplashActivityTv activity;

    @Override
    public final void a(Object o) {
        if ((Integer) o > 0) {
            activity.progressBar.setVisibility(View.GONE);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    public TvSplashStateObserver(SplashActivityTv splashActivityTv) {
        this.activity = splashActivityTv;
    }
}
