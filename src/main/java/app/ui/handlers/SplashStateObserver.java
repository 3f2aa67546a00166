/*
 * Decides the splash screen's next step from each emitted Integer. A positive value schedules a
 * new SplashTimerTask after delayMillis and hides the progress bar. Zero or less with no network
 * connection shows an alert whose button opens the system settings. Zero or less with a connection
 * shows the progress bar and calls channelSync.fetchChannels. The timer, the task and the alert
 * builder are all stored on the activity.
 */
package app.ui.handlers;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.zalvazo.R;
import com.zalvazo.ui.SplashScreenActivity;

import d.b.c.i_2;
import d.r.r;

import java.util.Timer;

public final class SplashStateObserver implements r {
    public final SplashScreenActivity activity;

    @Override
    public final void a(Object o) {
        SplashScreenActivity activity = this.activity;
        // Unboxing a null Integer here would throw NullPointerException.
        Integer integer = (Integer) o;
        if (integer.intValue() > 0) {
            // Content is available: leave the splash screen after the delay.
            activity.splashTimer = new Timer();
            SplashScreenActivity.SplashTimerTask task = activity.splashTimerTask = activity.new SplashTimerTask();
            // delayMillis is taken in milliseconds, as Timer.schedule(TimerTask, long) expects.
            activity.splashTimer.schedule(task, activity.delayMillis);
            // isShown is true only when the bar and all its ancestors are visible, so visibility
            // is changed only when the bar is actually displayed.
            if (activity.progressBar.isShown()) {
                activity.progressBar.setVisibility(View.GONE);
            }
        } else if (!activity.networkHelper.isConnected()) {
            // No connection: offer to open the system settings.
            i_2.a builder = (activity.dialogBuilder = new i_2.a(new ContextThemeWrapper(activity, R.style.progressDialgTheme)))
                    .setTitle(activity.getResources().getString(R.string.internet_title));
            String message = activity.getResources().getString(R.string.internet_message);
            AlertController.b params = builder.a;
            params.f = message;
            SettingsDialogClickListener settingsListener = new SettingsDialogClickListener(activity);
            params.g = "Okay";
            params.h = settingsListener;
            params.k = dialog -> dialog.dismiss();
            activity.dialogBuilder.create().show();
        } else {
            if (!activity.progressBar.isShown()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            // Each emission of zero or less while connected triggers another fetch; whether a
            // positive value follows depends on channelSync.
            activity.splashViewModel.channelSync.fetchChannels();
        }
    }

    public SplashStateObserver(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }
}
