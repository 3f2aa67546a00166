// Stand-in for AndroidX DialogFragment: shows a real android.app.Dialog holding the view g0 returns.
package d.n.b;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

public class c_2 extends m {
    /** Style; only 0 (normal) is used. The dialog never shows a title bar. */
    public int Z;
    /** Theme resource of the dialog; 0 = the activity's dialog theme. */
    public int a0;
    /** The dialog of the current (or last) showing. */
    public Dialog e0;
    private boolean cancelable = true;
    private boolean showing;
    private r manager;

    /** Shows the dialog: d0, then a new Dialog, g0 (its content), x0, X. Again after a dismiss. */
    public void P0(r manager, String tag) {
        if (showing) {
            return;
        }
        showing = true;
        this.manager = manager;
        attach(manager);
        d0(null);
        Dialog dialog = e0 = new Dialog(s(), a0);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        // A cancel (Back when cancelable) dismisses the dialog: tear the fragment down too.
        dialog.setOnDismissListener(d -> {
            if (d == e0) {
                N0(false, false);
            }
        });
        View view = createView(dialog.getLayoutInflater(), null);
        if (view != null) {
            dialog.setContentView(view);
        }
        x0(view, null);
        X(null);
        if (showing) {
            dialog.show();
        }
    }

    /** Dismisses once; i0 runs after the dialog is gone. */
    public void N0(boolean allowStateLoss, boolean fromSavedState) {
        if (!showing) {
            return;
        }
        showing = false;
        manager.fragments.remove(this);
        e0.dismiss();
        i0();
    }

    public void O0(boolean cancelable) {
        this.cancelable = cancelable;
        if (e0 != null) {
            e0.setCancelable(cancelable);
        }
    }

    /** Whether it is showing (from P0 until N0). */
    public boolean V() {
        return showing;
    }

    @Override
    void hostDestroyed() {
        N0(true, false);
    }
}
