package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvazo.R;

import e.d.a.t;

import app.local.entity.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel grid: each item shows a channel's logo and name. Item views carry their holder as
 * their tag and call clickListener.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.a0> {

    public List<Channel> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        RecyclerView.a0 holder = new RecyclerView.a0(view) { };
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        Channel channel = items.get(position);
        TextView name = holder.itemView.findViewById(R.id.text_view_channel_name);
        ImageView logo = holder.itemView.findViewById(R.id.image_view_channel_logo);
        name.setText(channel.name);
        // Logos without a valid URL keep the placeholder background.
        if (URLUtil.isValidUrl(channel.logo)) {
            t.d().e(channel.logo).b(logo, null);
        }
        holder.itemView.setOnClickListener(clickListener);
    }
}
