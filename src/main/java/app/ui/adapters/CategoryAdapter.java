/*
 * Binds categories to RecyclerView rows, one text view per row, and colours the row whose name
 * matches the view model's selectedName, ignoring case. Every row gets the same click listener.
 * Each row view carries its holder as its tag, so that listener can map the clicked view back to
 * its row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvazo.R;

import app.local.entity.Category;
import app.viewmodel.ContentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The category list of CategoryDialog; the view model's selected name is drawn in another colour.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.a0> {

    public List<Category> items = new ArrayList<>();
    public View.OnClickListener clickListener;
    public final ContentViewModel viewModel;
    public final Context context;

    public CategoryAdapter(ContentViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        RecyclerView.a0 holder = new RecyclerView.a0(view) { };
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.text_view_category_name);
        String categoryName = items.get(position).name;
        name.setText(categoryName);
        // A null name is never highlighted; otherwise case is ignored, so a row named "NEWS" is
        // drawn selected when selectedName is "News".
        boolean selected = categoryName != null && categoryName.equalsIgnoreCase(viewModel.selectedName);
        name.setTextColor(context.getColor(selected ? R.color.selected : R.color.text));
        // Set again on every bind because rows are recycled; a listener assigned later reaches a
        // row only once that row is bound again.
        holder.itemView.setOnClickListener(clickListener);
    }
}
