/*
 * Serves as the button listener of the splash screen's no-connection alert. It opens the system
 * settings screen through the "android.settings.SETTINGS" action and then dismisses the dialog,
 * without checking which button was pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalvazo.ui.SplashScreenActivity;

public class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.startActivity(new Intent("android.settings.SETTINGS"));
        dialogInterface.dismiss();
    }

    public SettingsDialogClickListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }
}
