/*
 * Binds each notification in items to an inflated item_notification row: the rendered title, the
 * description from the acf block and an optional image loaded through ImageLoader. items is a
 * public mutable list that the owning screen appends to and then notifies. Each bind sets a new
 * click listener built from the row's holder and item, replacing whatever listener the recycled
 * view had before.
 */
package app.notification.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.NotificationCallbacks;
import app.image.ImageLoader;
import app.model3.NotificationResponseModel;

/**
 * Rows of the notification list: title, description and image; a tap goes to the listener.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    public final NotificationCallbacks.OnNotificationClickListener listener;
    public List<NotificationResponseModel> items = new ArrayList<>();

    public NotificationAdapter(NotificationCallbacks.OnNotificationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationResponseModel item = items.get(position);
        View itemView = holder.itemView;
        ((AppCompatTextView) itemView.findViewById(R.id.tvTitleNoti)).setText(item.title != null ? item.title.rendered : "");
        ((AppCompatTextView) itemView.findViewById(R.id.tvDescriptionNoti)).setText(item.acf != null ? item.acf.description : "");
        AppCompatImageView image = itemView.findViewById(R.id.imgNoti);
        // The URL is null when acf or its image is missing.
        String url = item.acf != null && item.acf.image != null ? item.acf.image.toString() : null;
        if (url == null || url.isEmpty()) {
            // Both branches set visibility because a recycled row keeps whatever visibility its
            // last item left.
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.instance.loadImage(itemView.getContext(), url, image);
        }
        itemView.setOnClickListener(new ItemClickListener(holder, item, listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
