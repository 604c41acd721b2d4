/*
 * Drives an album picker in a bottom sheet that is laid out in the host Activity. The constructor
 * finds the list, overlay, sheet, title and empty-text views by id, then setupViews fills the list
 * from MediaQuery.listFolders and wires the callbacks. An album is selected either automatically
 * (the first one, at setup) or by a tap arriving through onResult. Selecting sets the title text,
 * hides the sheet and notifies the OnAlbumSelectedListener. Tapping the title expands the sheet,
 * tapping the overlay hides it, and onStateChanged shows the overlay in any state except collapsed
 * and hidden. The Activity's content view must already be set, since every lookup happens in the
 * constructor.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.res.R;

/**
 * One object serves as the sheet's state callback, the click listener for the title and overlay,
 * and the ResultListener for the AlbumAdapter, so each registration passes this.
 */
public final class AlbumPickerSheet extends BottomSheetBehavior.BottomSheetCallback implements View.OnClickListener, ResultListener {
    public final Activity activity;
    public final BottomSheetBehavior behavior;
    public final OnAlbumSelectedListener listener;
    public final View overlay;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView emptyView;


    public AlbumPickerSheet(Activity activity, OnAlbumSelectedListener listener) {
        Intrinsics.checkNotNullParameter(activity, "mContext");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.activity = activity;
        this.listener = listener;

        View findViewById = activity.findViewById(R.id.rv_albums);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = activity.findViewById(R.id.view_mask);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.overlay = findViewById2;
        // BottomSheetBehavior.from throws unless the ll_bottom_sheet view's layout params carry a
        // BottomSheetBehavior, as they do inside a CoordinatorLayout.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(
                (LinearLayout) activity.findViewById(R.id.ll_bottom_sheet));
        Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "from(...)");
        this.behavior = bottomSheetBehavior;
        View findViewById3 = activity.findViewById(R.id.tv_album_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = activity.findViewById(R.id.tv_empty);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.emptyView = (TextView) findViewById4;

        // setupViews must run last, because it uses every field set above and may call
        // selectAlbum. When albums exist, the listener therefore receives onAlbumSelected before
        // this constructor returns.
        setupViews();
    }

    @Override
    public void onResult(int position, Object entity) {
        // The AlbumAdapter created in setupViews passes entries from the folder list, which are
        // cast to Album here.
        selectAlbum(position, (Album) entity);
    }

    @Override
    public void onStatus(boolean checked, Object entity) {
        // Forwards to onAlbumChecked, which does nothing beyond its null check.
        onAlbumChecked(checked, (Album) entity);
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    @Override
    public void onStateChanged(View view, int state) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // Only in the collapsed and hidden states is the overlay gone. Every other state shows
        // it.
        switch (state) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_HIDDEN:
                this.overlay.setVisibility(View.GONE);
                return;
            default:
                this.overlay.setVisibility(View.VISIBLE);
                return;
        }
    }



    public final void setupViews() {
        // Registering this as the callback is what lets onStateChanged toggle the overlay as the
        // sheet moves.
        this.behavior.addBottomSheetCallback(this);
        this.overlay.setOnClickListener(this);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        List folders = MediaQuery.INSTANCE.listFolders(this.activity);
        AlbumAdapter adapter = new AlbumAdapter(folders, this);
        this.recyclerView.setAdapter(adapter);
        // If there is at least one album, the first is selected at once: its title is shown, the
        // sheet is hidden and the listener is notified. If the list is empty, only the empty text
        // is shown and the listener is never called here.
        if (!folders.isEmpty()) {
            selectAlbum(0, (Album) folders.get(0));
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used both for the initial pick at index 0 and for taps in the list. The position is not
     * used; only the Album's title and the Album itself matter.
     */
    public void selectAlbum(int position, Album entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        titleView.setText(entity.getTitle());
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        listener.onAlbumSelected(entity);

    }

    public void onAlbumChecked(boolean checked, Album entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
    }


    @Override
    public void onClick(View view) {
        // The id is boxed so that a null view gives null and skips both checks below.
        Integer clickedId = view != null ? view.getId() : null;

        int titleId = R.id.tv_album_title;
        // A title tap acts only when the sheet is not expanded. An overlay tap always hides it.
        if (clickedId != null && clickedId == titleId) {
            if (this.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                return;
            }
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        int overlayId = R.id.view_mask;
        if (clickedId != null && clickedId == overlayId) {
            this.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }



    }

}
