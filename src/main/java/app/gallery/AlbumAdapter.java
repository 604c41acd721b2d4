/*
 * Shows a list of Album objects in a RecyclerView, one inflated item_album row each, and reports
 * row taps to a ResultListener. onCreateViewHolder builds an AlbumHolder, which finds its three
 * views and installs a click handler. onBindViewHolder then fills that holder through bindAlbum,
 * using the title, the count as text and a Glide-loaded cover. A tap goes to the static
 * handleClick, which reads the list and listener through the adapter's static accessors and passes
 * the current position and its Album to onResult.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.res.R;

public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the caller's list by reference, not a copy. getItemCount, bindAlbum and
     * handleClick all read it directly, so its entries must be Album instances.
     */
    public List albums;
    public final ResultListener listener;



    public AlbumAdapter(List mList, ResultListener mListener ) {

        Intrinsics.checkNotNullParameter(mList, "mList");
        Intrinsics.checkNotNullParameter(mListener, "mListener");

        this.albums = mList;
        this.listener = mListener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * The holder must be one created by this adapter. The position must be inside the list, or get
     * throws.
     */
    public void bindAlbum(final AlbumHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Album album = (Album) albums.get(position);

        holder.getTitleView().setText(album.getTitle());
        // The count is converted to its decimal string first, so 12 shows as "12". Passing the int
        // itself to setText would be read as a string resource id.
        holder.getCountView().setText(String.valueOf(album.getCount()));
        Glide.with(holder.itemView.getContext()).load(album.getCoverUrl()).into(holder.getCoverView());


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast succeeds because onCreateViewHolder only ever returns AlbumHolder.
        bindAlbum((AlbumHolder) holder, position);
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row. The parent
        // is still passed so the row's layout params are built for it.
        View inflatedView = inflater.inflate(R.layout.item_album, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflate(...)");
        return new AlbumHolder(inflatedView);
    }

    /**
     * AlbumHolder is an inner, non-static class so that its click lambda can pass the enclosing
     * adapter as AlbumAdapter.this.
     */
    public final class AlbumHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView countView;
        public final ImageView coverView;


        public AlbumHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View findViewById = itemView.findViewById(R.id.tv_album_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_album_count);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.countView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.iv_image);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.coverView = (ImageView) findViewById3;

            // Click listener for the item.
            itemView.setOnClickListener(view -> {
                handleClick(this, AlbumAdapter.this, view);
            });


        }

        public final ImageView getCoverView() {
            return coverView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getCountView() {
            return countView;
        }

        /**
         * Reads getAdapterPosition at click time rather than the position seen at bind time, so a
         * row that has moved reports its current index. A holder with no position gets -1, which
         * fails the first bound check.
         */
        public static final void handleClick(AlbumHolder holder, AlbumAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(adapter, "adapter");

            // Clicks whose adapter position falls outside the current list are dropped, so the
            // lookup below cannot go out of range.
            if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < AlbumAdapter.getAlbums(adapter).size()) {
                Album album = (Album) AlbumAdapter.getAlbums(adapter).get(
                        holder.getAdapterPosition());
                AlbumAdapter.getListener(adapter).onResult(holder.getAdapterPosition(), album);
            }
        }


    }


    /**
     * These static accessors give the holder's static click handler the adapter's list and
     * listener.
     */
    public static final List getAlbums(AlbumAdapter adapter) {
        return adapter.albums;
    }

    public static final ResultListener getListener(AlbumAdapter adapter) {
        return adapter.listener;
    }

}
