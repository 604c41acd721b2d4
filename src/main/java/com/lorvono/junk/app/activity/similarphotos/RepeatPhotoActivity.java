/*
 * Lists similar photos in a three-column grid, lets the user select them and deletes the selected
 * files. setupViews disables Delete and wires the listeners. The first onPageVisible(true) then
 * loads the groups from StorageUtils into photos and sets up the grid, while onPageVisible(false)
 * closes the page. Selection lives on each ImageDataBean, and the adapter reads the activity's
 * photos list directly. The All toggle, item clicks and deleteSelected all change selection and
 * then call updateDeleteState. deleteSelected removes entries and hands the paths to FileDeleter
 * only when every selected path passes PathChecker.
 */
package com.lorvono.junk.app.activity.similarphotos;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvono.junk.app.bean.ImageDataBean;

import e5.AdHelper;
import binding.ActivityRepeatPhotoBinding;
import app.dialog.ConfirmDeleteDialog;
import app.dialog.DialogHelper;
import app.res.DrawableRes;
import res.IconRes;
import app.res.IdRes;
import app.res.LayoutRes;
import util.PathChecker;
import app.util.WindowInsetsHelper;

import storage.scan.AppContextHolder;
import storage.scan.BaseActivity;
import scan.FileDeleter;
import storage.scan.StorageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class RepeatPhotoActivity extends BaseActivity {
    public final Lazy<ActivityRepeatPhotoBinding> binding = LazyKt.lazy(() -> {
        ActivityRepeatPhotoBinding binding = ActivityRepeatPhotoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    });

    @Override
    public ActivityRepeatPhotoBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void setupViews() {
        WindowInsetsHelper.INSTANCE.setLightStatusBar(this, true);
        WindowInsetsHelper.INSTANCE.setStatusBarColor(this, Color.TRANSPARENT);

        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        int statusBarHeight = WindowInsetsHelper.INSTANCE.statusBarHeight();
        root.setPadding(root.getPaddingLeft(), statusBarHeight, root.getPaddingRight(), root.getPaddingBottom());

        // Delete starts disabled, and updateDeleteState enables it once any photo is selected.
        getBinding().idTvDelete.setEnabled(false);
        setupListeners();

        showLoading(true);
    }

    @Override
    public void onPageVisible(boolean isVisible) {
        // A hidden page is closed rather than kept in the background.
        if (!isVisible) {
            closePage();
            return;
        }
        // The result list is only filled the first time the page becomes visible.
        int previousCount = this.showCount;
        // showCount counts visible calls, and only the step from 0 to 1 runs the setup below.
        this.showCount = previousCount + 1;
        if (previousCount == 0) {
            View idLlResult = getBinding().idLlResult;
            Intrinsics.checkNotNullExpressionValue(idLlResult, "idLlResult");
            idLlResult.setVisibility(View.VISIBLE);

            // photos is the list returned here, StorageUtils' own, so removing from either one
            // removes from both.
            this.photos = StorageUtils.INSTANCE.getSimilarImageGroups();

            View idTvNoData = getBinding().idTvNoData;
            Intrinsics.checkNotNullExpressionValue(idTvNoData, "idTvNoData");
            // An empty list shows the no-data text and hides Delete, the All label and the select
            // icon.
            idTvNoData.setVisibility(this.photos.size() == 0 ? View.VISIBLE : View.GONE);

            View idTvDelete = getBinding().idTvDelete;
            Intrinsics.checkNotNullExpressionValue(idTvDelete, "idTvDelete");
            idTvDelete.setVisibility(this.photos.size() > 0 ? View.VISIBLE : View.GONE);

            View idTvAll = getBinding().idTvAll;
            Intrinsics.checkNotNullExpressionValue(idTvAll, "idTvAll");
            idTvAll.setVisibility(this.photos.size() > 0 ? View.VISIBLE : View.GONE);

            View idImgSelect = getBinding().idImgSelect;
            Intrinsics.checkNotNullExpressionValue(idImgSelect, "idImgSelect");
            idImgSelect.setVisibility(this.photos.size() > 0 ? View.VISIBLE : View.GONE);

            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // The adapter is attached after photos is assigned, so the first layout already sees
            // the loaded list.
            getBinding().recyclerView.setAdapter(getAdapter());

            // The banner appears only above six items, e.g. 7 photos shows it and 6 do not.
            if (this.photos.size() > 6) {
                FrameLayout flAd = getBinding().idFlAd;
                Intrinsics.checkNotNullExpressionValue(flAd, "idFlAd");
                AdHelper.showNativeAd(this, flAd);
            }
        }
    }

    @Override
    public void setupListeners() {
        // The on-screen back button forwards to the dispatcher, so it shows the same exit
        // confirmation as system back.
        getBinding().backButton.setOnClickListener(v -> this.onBackClick(v));

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On confirmation the ad step runs, then closePage. Dismissing the dialog keeps
                // the page open.
                DialogHelper.INSTANCE.showExitConfirm(RepeatPhotoActivity.this, "Similar Photos", 0, () -> {
                    showAdThen(AdHelper.INSTANCE.isBackInterEnabled(), () -> {
                        goBack();
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            }
        });

        getBinding().idImgSelect.setOnClickListener(v -> {
            // Flips selectAll and swaps the label and icon to match the new state.
            if (this.selectAll) {
                this.selectAll = false;
                getBinding().idTvAll.setText("All");
                getBinding().idImgSelect.setImageResource(IconRes.media_check_off);
            } else {
                this.selectAll = true;
                getBinding().idTvAll.setText("Cancel");
                getBinding().idImgSelect.setImageResource(IconRes.media_check_on);
            }
            // "All" leaves the first photo of each similar group (same fingerprint) unselected: it is
            // the copy kept.
            String group = null;
            Iterator<ImageDataBean> iterator = this.photos.iterator();
            while (iterator.hasNext()) {
                ImageDataBean photo = iterator.next();
                // Each photo is only compared with the one before it, so this relies on a group's
                // photos being adjacent. Traced for fingerprints A, A, B, B, B with selectAll
                // true: the first A compares with null and stays unselected, the second A is
                // selected, the first B differs from A and stays unselected, and the last two B
                // are selected. With selectAll false, every photo is cleared.
                photo.setSelect(this.selectAll && Intrinsics.areEqual(photo.getFingerprint(), group));
                group = photo.getFingerprint();
            }
            // Payload 1 routes binding to the three-argument overload, which also refreshes the
            // check icon.
            getAdapter().notifyItemRangeChanged(0, this.photos.size(), 1);
            updateDeleteState();
        });

        // Deletion needs the confirm dialog first, then an ad step, then deleteSelected.
        getBinding().idTvDelete.setOnClickListener(v -> ConfirmDeleteDialog.INSTANCE.show(this, () -> {
            showAdThen(true, () -> {
                RepeatPhotoActivity.this.deleteSelected();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
    }

    private void onBackClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void goBack() {
        closePage();
    }

    /**
     * Number of times the page has become visible, used only to run the first-visible setup once.
     */
    public int showCount;
    /**
     * Empty until onPageVisible replaces it with StorageUtils' list, and shared with the adapter.
     */
    public List<ImageDataBean> photos = new ArrayList<>();
    public final Lazy<PhotoAdapter> adapter = LazyKt.lazy(() -> new PhotoAdapter(RepeatPhotoActivity.this));

    public final PhotoAdapter getAdapter() {
        return adapter.getValue();
    }
    /**
     * Matches the All toggle, and item clicks also set it when every photo ends up selected.
     */
    public boolean selectAll;

    /**
     * Looks up the thumbnail and check views once for each inflated item view.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final ImageView checkIcon;

        public PhotoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View thumbnailView = view.findViewById(IdRes.iv_repeat_photo);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
            this.thumbnail = (ImageView) thumbnailView;
            View checkView = view.findViewById(IdRes.iv_repeat_check);
            Intrinsics.checkNotNullExpressionValue(checkView, "findViewById(...)");
            this.checkIcon = (ImageView) checkView;
        }
    }

    /**
     * Keeps no list of its own and reads activity.photos on every call. Any change to photos must
     * be followed by a notify call.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        private final RepeatPhotoActivity activity;

        public PhotoAdapter(RepeatPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ImageDataBean item = activity.photos.get(position);
            Glide.with(AppContextHolder.context).load(item.getPath()).into(holder.thumbnail);
            holder.checkIcon.setVisibility(View.VISIBLE);
            // The listener captures position at bind time and uses it to refresh only this item.
            holder.itemView.setOnClickListener(v -> {
                item.setSelect(!item.isSelect());
                notifyItemChanged(position, 1);
                // allSelected stays true for an empty list. Here the list holds at least the clicked item.
                boolean allSelected = true;
                Iterable photoList = activity.photos;
                if (!(photoList instanceof Collection) || !((Collection) photoList).isEmpty()) {
                    Iterator iterator = photoList.iterator();
                    while (iterator.hasNext()) {
                        if (!((ImageDataBean) iterator.next()).isSelect()) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                // Selecting the last unselected photo switches the header to "Cancel", and
                // deselecting any one switches it back to "All". This check counts every photo, so
                // it can report all selected even though the All toggle leaves one photo per group
                // unselected.
                if (allSelected) {
                    activity.selectAll = true;
                    activity.getBinding().idTvAll.setText("Cancel");
                    activity.getBinding().idImgSelect.setImageResource(IconRes.media_check_on);
                } else {
                    activity.selectAll = false;
                    activity.getBinding().idTvAll.setText("All");
                    activity.getBinding().idImgSelect.setImageResource(IconRes.media_check_off);
                }
                activity.updateDeleteState();
            });
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position, List<Object> payloads) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // The default super implementation calls the two-argument bind, so the thumbnail and
            // click listener are rebound before the check icon is set.
            super.onBindViewHolder(holder,  position, payloads);
            ImageDataBean item = activity.photos.get(position);
            holder.checkIcon.setImageResource(item.isSelect() ? DrawableRes.media_check_on : DrawableRes.media_check_off);
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView adds the item view itself.
            View view = LayoutInflater.from(activity).inflate(LayoutRes.item_repeat_photo, parent, false);
            Intrinsics.checkNotNull(view);
            return new PhotoViewHolder(view);
        }


        @Override
        public int getItemCount() {
            return activity.photos.size();
        }
    }

    /**
     * Collects the selected photos only to test emptiness, then enables Delete when at least one
     * exists.
     */
    public final void updateDeleteState() {
        Iterable photoList = this.photos;
        Collection selected = new ArrayList();
        Iterator<?> iter = photoList.iterator();
        while (iter.hasNext()) {
            Object elem = iter.next();
            if (((ImageDataBean) elem).isSelect()) {
                selected.add(elem);
            }
        }

        boolean anySelected = !selected.isEmpty();
        TextView deleteButton = getBinding().idTvDelete;
        deleteButton.setEnabled(anySelected);

    }

    public final void deleteSelected() {

        // Iterates over a snapshot so the removals below do not disturb this pass.
        Iterable photosCopy = CollectionsKt.toList(this.photos);
        ArrayList selected = new ArrayList();
        Iterator<?> iterator = photosCopy.iterator();
        while (iterator.hasNext()) {
            Object elem = iterator.next();
            if (((ImageDataBean) elem).isSelect()) {
                selected.add(elem);
            }
        }
        // With nothing selected the method returns without any change.
        if (!selected.isEmpty()) {
            boolean allDeletable = true;
            if (!selected.isEmpty()) {
                Iterator iterator2 = selected.iterator();
                while (iterator2.hasNext()) {
                    // One path that fails isDeletable aborts the whole delete: no entry is removed
                    // and no file is handed on.
                    if (!PathChecker.INSTANCE.isDeletable(((ImageDataBean) iterator2.next()).getPath())) {
                        allDeletable = false;
                        break;
                    }
                }
            }
            if (allDeletable) {
                // removeAll matches entries by ImageDataBean equality.
                this.photos.removeAll(selected);
                StorageUtils.INSTANCE.getSimilarImageGroups().removeAll(selected);
                // A full refresh is used because the removed items can be scattered through the
                // grid.
                getAdapter().notifyDataSetChanged();
                // No selected photos remain after removal, so this disables Delete.
                updateDeleteState();
                Collection paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
                Iterator pathIterator = selected.iterator();
                while (pathIterator.hasNext()) {
                    Object item = pathIterator.next();
                    paths.add(((ImageDataBean) item).getPath());
                }
                // List entries are removed before the paths are passed to FileDeleter as an array.
                FileDeleter.deleteFiles(this, (String[]) paths.toArray(new String[0]));
            }
        }
    }
}
