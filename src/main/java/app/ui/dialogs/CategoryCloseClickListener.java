/*
 * Click listener for the category dialog's cancel text; it calls N0(false, false) on the dialog it
 * was built with.
 */
package app.ui.dialogs;

import android.view.View;

public final class CategoryCloseClickListener implements View.OnClickListener {
    public final CategoryDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.N0(false, false);
    }

    public CategoryCloseClickListener(CategoryDialog categoryDialog) {
        this.dialog = categoryDialog;
    }
}
