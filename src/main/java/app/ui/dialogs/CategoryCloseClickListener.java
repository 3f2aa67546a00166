package app.ui.dialogs;

import android.view.View;

public final class CategoryCloseClickListener implements View.OnClickListener {
    public final CategoryDialog category;

    @Override
    public final void onClick(View view) {
        this.category.N0(false, false);
    }

    public CategoryCloseClickListener(CategoryDialog categoryDialog) {
        this.category = categoryDialog;
    }
}
