/*
 * The emitted value is never read. Any emission makes the main activity's view model call
 * loadCategory with its currentCategoryId, which CategoryDialog updates on each selection.
 */
package app.ui.handlers;

import com.zalvazo.ui.MainActivity;

import app.viewmodel.ContentViewModel;

import d.r.r;

public final class MainStateObserver implements r {
    public final MainActivity activity;

    // Reloads the currently selected category.
    @Override
    public final void a(Object o) {
        ContentViewModel viewModel = this.activity.viewModel;
        viewModel.loadCategory(viewModel.currentCategoryId);
    }

    public MainStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
