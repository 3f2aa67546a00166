// Stand-in for AndroidX AlertController: only its parameter holder b (the alert's title, message, button, listeners).
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {
    private AlertController() {
    }

    public static class b {
        public CharSequence title;
        /** Message. */
        public CharSequence f;
        /** Positive button text. */
        public CharSequence g;
        /** Positive button listener (the dialog is dismissed after it). */
        public DialogInterface.OnClickListener h;
        /** Cancel listener. */
        public DialogInterface.OnCancelListener k;
    }
}
