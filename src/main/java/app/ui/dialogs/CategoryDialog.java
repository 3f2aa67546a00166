/*
 * Lists categories from a ContentViewModel in a RecyclerView. On a tap, it stores the chosen
 * category in the view model, asks the model to load it, and passes its name to the host through
 * CategorySelectionCallback. g0 protects and inflates the window, x0 builds the list and adapter
 * and observes viewModel.categories, and X attaches the close listener to the cancelView that x0
 * found. The view model comes from the constructor or, when that left it null, from an a0 built on
 * s().
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvazo.R;

import d.n.b.c_2;
import d.r.a0;

import app.ui.adapters.CategoryAdapter;
import app.viewmodel.ContentViewModel;

public class CategoryDialog extends c_2 {

    public CategoryAdapter adapter;
    public RecyclerView categoryList;
    public TextView cancelView;

    public ContentViewModel viewModel;
    public CategorySelectionCallback selectionCallback;
    /**
     * Reads the holder from the clicked view's tag. An empty item list or a position of -1 skips
     * the selection, but the dialog still reaches N0.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerView.a0 viewHolder = (RecyclerView.a0) v.getTag();
            int position = viewHolder.f();
            if (CategoryDialog.this.adapter.items.size() > 0) {
                if (position != -1) {
                    CategoryDialog.this.viewModel.selectedName = CategoryDialog.this.adapter.items.get(position).name;
                    CategoryDialog.this.viewModel.loadCategory(CategoryDialog.this.adapter.items.get(position).id);
                    CategoryDialog.this.viewModel.currentCategoryId = CategoryDialog.this.adapter.items.get(position).id;
                    CategoryDialog.this.adapter.a_4.b();
                    // The host learns the name only after selectedName, the load and
                    // currentCategoryId have all been taken from the same item.
                    CategoryDialog.this.selectionCallback.onCategorySelected(CategoryDialog.this.adapter.items.get(position).name);
                }
            }
            // Reached on every click, including the skipped cases.
            CategoryDialog.this.N0(false, false);
        }
    };

    /**
     * Keeps the given model so x0 does not fetch one.
     */
    public CategoryDialog(ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Used when the framework rebuilds the dialog (rotation, process restore); x0 then takes the
     * host's own view model.
     */
    public CategoryDialog() {
    }

    public interface CategorySelectionCallback {
        void onCategorySelected(String categoryName);
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e0.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        e0.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.category_dialog, container);
    }

    @Override
    public void x0(View view, Bundle savedInstanceState) {
        // A model from the constructor wins; the no-argument constructor relies on this fallback.
        if (viewModel == null) {
            viewModel = new a0(s()).a(ContentViewModel.class);
        }
        cancelView = view.findViewById(R.id.textview_cancel);
        categoryList = view.findViewById(R.id.recyclerview_category);
        categoryList.setHasFixedSize(true);
        s();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        linearLayoutManager.K1(RecyclerView.VERTICAL);
        categoryList.setLayoutManager(linearLayoutManager);

        adapter = new CategoryAdapter(viewModel, s());
        adapter.clickListener = itemClickListener;

        categoryList.setAdapter(adapter);

        // Emitted lists reach adapter.items through CategoryDialogObserver, which also sets
        // selectedName to the first category's name while selectedName is empty.
        viewModel.categories.d(C0(), new CategoryDialogObserver(this));
        // Throws ClassCastException if s() does not implement CategorySelectionCallback.
        selectionCallback = (CategorySelectionCallback) s();
    }

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        // cancelView is set in x0, so x0 must have run before this line.
        cancelView.setOnClickListener(new CategoryCloseClickListener(this));
    }
}
