/*
 * Shows screenshots in groups, one row per ScreenshotBean, with the group's time, a select-all
 * toggle and one tile per photo built at bind time. Selection is kept on two levels of beans, a
 * group flag and one flag per photo. The click handlers keep the two in step: the group toggle
 * copies its state to every photo, and a photo toggle recomputes the group flag. After each click,
 * select receives the number of selected photos across all groups. The bulk methods change the
 * beans and rebind everything, and the query methods read the flags back.
 */
package app.junk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvono.junk.app.bean.ScreenPhotoBean;
import com.lorvono.junk.app.bean.ScreenshotBean;

import app.dialog.ViewInflater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.res.LayoutRes;

import kotlin.collections.CollectionsKt;

import app.binding.CardImageBinding;
import app.binding.ScreenshotBinding;

import storage.scan.FileSizeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ViewHolder> {
    public final Function1<? super Integer, Unit> select;
    /**
     * Each element is one row. removeFiles drops any group that ends up with no photos.
     */
    public ArrayList<ScreenshotBean> screenshots;

    public ScreenshotAdapter(Function1<? super Integer, Unit> select) {
        this.select = select;
        this.screenshots = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.instance.inflate(LayoutRes.item_screenshot, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ScreenshotBinding binding = ScreenshotBinding.bind(viewHolder.itemView);
        Context context = viewHolder.itemView.getContext();
        ScreenshotBean bean = this.screenshots.get(position);
        // The label follows the group flag, which the photo handlers set to true only when every
        // photo is selected.
        binding.selectAllView.setText(bean.isSelect() ? "UNSELECT ALL" : "SELECT ALL");
        binding.selectAllView.setOnClickListener(v -> {
            // Flips the group flag and then copies it to each photo, so a group of three partly
            // selected photos becomes fully selected or fully cleared.
            bean.setSelect(!bean.isSelect());
            for (ScreenPhotoBean photo : bean.getScreenPhotoBean()) {
                photo.setSelect(bean.isSelect());
            }
            // Only this row is rebound, so its label and tiles update before the new total is
            // reported.
            notifyItemChanged(position);
            select.invoke(countSelectedPhotos());
        });
        binding.timeView.setText(bean.getTime());
        // A recycled holder still holds the tiles of the group it showed before. Without clearing,
        // the tiles would pile up on each bind.
        binding.group.removeAllViews();
        for (ScreenPhotoBean photoBean : bean.getScreenPhotoBean()) {
            View view = ViewInflater.instance.inflate(LayoutRes.item_screenshot_photo, binding.group, false);
            CardImageBinding photoBinding = CardImageBinding.bind(view);
            Glide.with(context).load(photoBean.getFile()).centerCrop().into(photoBinding.firstImageView);
            photoBinding.secondImageView.setSelected(photoBean.isSelect());
            // Size comes from the file's length on disk when the row is bound, formatted for
            // display.
            photoBinding.textView.setText(FileSizeFormatter.formatSize$default(FileSizeFormatter.INSTANCE, Long.valueOf(photoBean.getFile().length()), 0, 1, null));
            // Tapping either the tile or its mark toggles the same photo.
            View[] views = {photoBinding.getRoot(), photoBinding.secondImageView};
            for (View target : views) {
                target.setOnClickListener(clicked -> {
                    photoBean.setSelect(!photoBean.isSelect());
                    photoBinding.secondImageView.setSelected(photoBean.isSelect());
                    // the group counts as selected once every photo in it is
                    boolean allSelected = true;
                    for (ScreenPhotoBean photo : bean.getScreenPhotoBean()) {
                        if (!photo.isSelect()) {
                            allSelected = false;
                            break;
                        }
                    }
                    bean.setSelect(allSelected);
                    // Every row is rebound because the group flag, and with it the select-all
                    // label, may have changed.
                    notifyDataSetChanged();
                    select.invoke(countSelectedPhotos());
                });
            }
            binding.group.addView(view);
        }
        // Groups of one or two photos get two invisible tiles, which gives three or four children.
        // INVISIBLE keeps their space in the layout, unlike GONE.
        if (bean.getScreenPhotoBean().size() < 3) {
            // invisible placeholders for short groups
            for (int i = 0; i < 2; i++) {
                View placeholder = ViewInflater.instance.inflate(LayoutRes.item_screenshot_photo, binding.group, false);
                placeholder.setVisibility(View.INVISIBLE);
                binding.group.addView(placeholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.screenshots.size();
    }

    /**
     * Adds up the selected photos in each group. For example, two of three photos in one group and
     * one of one in another gives 3.
     */
    public final int countSelectedPhotos() {
        int total = 0;
        Iterator it = this.screenshots.iterator();
        while (it.hasNext()) {
            List<ScreenPhotoBean> selected = new ArrayList<>();
            for (ScreenPhotoBean photo : ((ScreenshotBean) it.next()).getScreenPhotoBean()) {
                if (photo.isSelect()) {
                    selected.add(photo);
                }
            }
            total += selected.size();
        }
        return total;
    }

    /**
     * True only if every photo in every group is selected. Groups with no photos count as
     * selected, and an empty adapter returns true.
     */
    public final boolean isAllSelected() {
        Iterable<ScreenshotBean> screenshots = this.screenshots;
        if (!(screenshots instanceof Collection) || !((Collection) screenshots).isEmpty()) {
            for (ScreenshotBean screenshot : screenshots) {
                boolean allSelected = false;
                ArrayList<ScreenPhotoBean> photos = screenshot.getScreenPhotoBean();
                // An empty group is treated as fully selected without iterating it.
                if ((photos instanceof Collection) && photos.isEmpty()) {
                    allSelected = true;
                }
                if (allSelected) {
                    allSelected = true;
                } else {
                    Iterator photoIterator = photos.iterator();
                    while (true) {
                        if (photoIterator.hasNext()) {
                            if (!((ScreenPhotoBean) photoIterator.next()).isSelect()) {
                                allSelected = false;
                                break;
                            }
                        } else {
                            allSelected = true;
                            break;
                        }
                    }
                }
                // Returns as soon as one group has an unselected photo.
                if (!allSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Strips the given photos from every group by equality, then drops groups left empty. A group
     * of two that loses both photos disappears.
     */
    public final void removeFiles(List<ScreenPhotoBean> files) {
        for (ScreenshotBean screenshot : this.screenshots) {
            screenshot.getScreenPhotoBean().removeAll(CollectionsKt.toSet(files));
        }
        this.screenshots.removeIf(screenshot -> screenshot.getScreenPhotoBean().isEmpty());
        notifyDataSetChanged();
    }

    /**
     * Collects selected photos in group order and then in photo order within each group.
     */
    public final List<ScreenPhotoBean> getSelectedPhotos() {
        Iterable<ScreenshotBean> screenshots = this.screenshots;
        ArrayList selectedPhotos = new ArrayList();
        for (ScreenshotBean screenshot : screenshots) {
            Collection selected = new ArrayList();
            for (ScreenPhotoBean photo : screenshot.getScreenPhotoBean()) {
                if (photo.isSelect()) {
                    selected.add(photo);
                }
            }
            CollectionsKt.addAll(selectedPhotos, selected);
        }
        return (List) selectedPhotos;
    }

    /**
     * Copies the entries into screenshots. The caller's list is not kept.
     */
    public final void setScreenshots(List<ScreenshotBean> list) {
        this.screenshots.clear();
        this.screenshots.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets the group flags and the photo flags together so they stay consistent. The select
     * callback is not invoked here.
     */
    public final void selectAll(boolean selectAll) {
        Iterator it = this.screenshots.iterator();
        while (it.hasNext()) {
            ScreenshotBean screenshot = (ScreenshotBean) it.next();
            screenshot.setSelect(selectAll);
            for (ScreenPhotoBean photo : screenshot.getScreenPhotoBean()) {
                photo.setSelect(selectAll);
            }
        }
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
