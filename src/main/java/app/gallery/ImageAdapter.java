/*
 * Shows PhotoBean images in a RecyclerView. Each row is an item_image layout whose root view is
 * filled by Glide from the item's path. The context and list passed in are kept as given and used
 * for inflating and binding.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.res.R;

public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PhotoBean> items;
    public int selected = 0;

    public ImageAdapter(Context context, List<PhotoBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindImage(final ImageHolder holder, final int position) {

        // A position at or beyond the list size binds nothing, so the row keeps whatever image it
        // last showed.
        if (position<items.size()) {
            final PhotoBean image = items.get(position);
            // The row's root view itself is cast to ImageView, so item_image must have an
            // ImageView as its root, or this throws ClassCastException.
            Glide.with(holder.itemView.getContext()).load(image.getPath()).into((ImageView) holder.itemView);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageHolder) holder, position);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, with attachToRoot
        // false so that RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, group, false);
        return new ImageHolder(view);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
