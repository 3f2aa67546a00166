package app.ui.dialogs;

import app.local.entity.Category;

import d.r.r;

import java.util.List;

public class CategoryDialogObserver implements r {
    public final CategoryDialog owner;

    // Fills the adapter once and preselects the first category if none is selected yet.
    @Override
    public void a(Object o) {
        List list = (List) o;
        owner.viewModel.categories.h(this);
        // selectedName must be non-null here; a name that is already set, even by an earlier pick,
        // is kept.
        if (list.size() > 0 && owner.viewModel.selectedName.equalsIgnoreCase("")) {
            owner.viewModel.selectedName = ((Category) list.get(0)).name;
        }
        owner.adapter.items = list;
        owner.adapter.a_4.b();
    }

    public CategoryDialogObserver(CategoryDialog categoryDialog) {
        this.owner = categoryDialog;
    }
}
