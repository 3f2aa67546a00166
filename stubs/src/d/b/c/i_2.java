// Stand-in for AndroidX AlertDialog (+ Builder a): a real android.app.AlertDialog made from AlertController.b params.
package d.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * This stub extends the framework AlertDialog, whereas AndroidX's AlertDialog extends
 * AppCompatDialog.
 */
public class i_2 extends AlertDialog {
    i_2(Context context, AlertController.b params) {
        super(context);
        setTitle(params.title);
        setMessage(params.f);
        if (params.g != null) {
            setButton(BUTTON_POSITIVE, params.g, params.h);
        }
        setOnCancelListener(params.k);
    }

    public static class a {
        public final AlertController.b a = new AlertController.b();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public a setTitle(CharSequence title) {
            a.title = title;
            return this;
        }

        public i_2 create() {
            return new i_2(context, a);
        }
    }
}
