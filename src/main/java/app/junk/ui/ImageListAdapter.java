/*
 * RecyclerView adapter for a selectable list of image files, shown either as a grid or as a list
 * according to a mode fixed at construction. setItems replaces the contents. A click toggles the
 * selection on both the view and the bean, rebinds that row with a payload, and tells the callback
 * whether every item is now selected. All binding goes through the payload overload: with no
 * payloads it binds the whole row, and with a payload it refreshes only the selection icon.
 * getSelectedPaths and getSelectedSize summarize the current selection.
 */
package app.junk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvono.junk.app.bean.ImageDataBean;

import app.binding.ImageGridItemBinding;
import app.binding.ImageListItemBinding;
import app.dialog.ViewInflater;
import app.res.DrawableRes;
import app.res.LayoutRes;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import storage.scan.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * Receives true when every item is selected after a click.
     */
    public final Function1<? super Boolean, Unit> clickListener;
    /**
     * Selection state lives in the beans themselves, so it survives view recycling.
     */
    public final ArrayList<ImageDataBean> items;

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public ImageListAdapter(boolean isGridMode, Function1<? super Boolean, Unit> click) {
        super();
        Intrinsics.checkNotNullParameter(click, "click");
        this.isGridMode = isGridMode;
        this.clickListener = click;
        this.items = new ArrayList<>();
    }

    // Toggles the item and reports whether every item is now selected
    public static final void onGridItemClick(ImageGridItemBinding imageGridItemBinding, ImageDataBean imageDataBean, ImageListAdapter imageListAdapter, int position, View view) {
        boolean allSelected;
        Intrinsics.checkNotNullParameter(imageGridItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(imageDataBean, "$bean");
        Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
        ImageView selectIcon = imageGridItemBinding.selectIcon;
        selectIcon.setSelected(!selectIcon.isSelected());
        imageDataBean.setSelect(imageGridItemBinding.selectIcon.isSelected());
        // The non-empty payload sends the rebind down the branch that only refreshes the selection
        // icon.
        imageListAdapter.notifyItemChanged(position, "sdd");
        Function1<? super Boolean, Unit> clickListener = imageListAdapter.clickListener;
        ArrayList<ImageDataBean> items = imageListAdapter.items;
        // An empty list counts as all selected, so the callback then receives true.
        allSelected = true;
        if (!items.isEmpty()) {
            Iterator<ImageDataBean> it = items.iterator();
            while (it.hasNext()) {
                if (!it.next().isSelect()) {
                    allSelected = false;
                    break;
                }
            }
        }
        clickListener.invoke(Boolean.valueOf(allSelected));
    }

    // Toggles the item and reports whether every item is now selected
    public static final void onListItemClick(ImageListItemBinding imageListItemBinding, ImageDataBean imageDataBean, ImageListAdapter imageListAdapter, int position, View view) {
        boolean allSelected;
        Intrinsics.checkNotNullParameter(imageListItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(imageDataBean, "$bean");
        Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
        ImageView selectIcon = imageListItemBinding.selectIcon;
        selectIcon.setSelected(!selectIcon.isSelected());
        imageDataBean.setSelect(imageListItemBinding.selectIcon.isSelected());
        imageListAdapter.notifyItemChanged(position, "sdd");
        Function1<? super Boolean, Unit> clickListener = imageListAdapter.clickListener;
        ArrayList<ImageDataBean> items = imageListAdapter.items;
        // Same all-selected check as the grid handler: the first unselected item stops the scan.
        allSelected = true;
        if (!items.isEmpty()) {
            Iterator<ImageDataBean> it = items.iterator();
            while (it.hasNext()) {
                if (!it.next().isSelect()) {
                    allSelected = false;
                    break;
                }
            }
        }
        clickListener.invoke(Boolean.valueOf(allSelected));
    }

    // Item count
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // View type: 0 in grid mode, 1 otherwise
    @Override
    public int getItemViewType(int position) {
        // Every item gets the same view type, so one list never mixes grid and list layouts.
        return this.isGridMode ? 0 : 1;
    }

    public final List<String> getSelectedPaths() {
        ArrayList items = this.items;
        ArrayList selected = new ArrayList();
        for (Object item : items) {
            if (((ImageDataBean) item).isSelect()) {
                selected.add(item);
            }
        }
        // Sized to the number of selected items, with 10 used for collections of unknown size.
        ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            paths.add(((ImageDataBean) it.next()).getPath());
        }
        return paths;
    }

    public final long getSelectedSize() {
        Iterable paths = getSelectedPaths();
        ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10));
        Iterator pathIterator = paths.iterator();
        while (pathIterator.hasNext()) {
            files.add(new File((String) pathIterator.next()));
        }
        Iterator fileIterator = files.iterator();
        long length = 0;
        while (fileIterator.hasNext()) {
            // File.length() is 0 for a missing file, so deleted paths add nothing; selecting files
            // of 1000 and 2500 bytes returns 3500.
            length += ((File) fileIterator.next()).length();
        }
        return length;
    }

    public void bindItem(ImageViewHolder imageViewHolder, int position) {
        // Performs no binding; rows are bound in bindItemPayload, whose superclass call finally
        // reaches this method.
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
    }

    public void bindItemPayload(ImageViewHolder imageViewHolder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Context context = imageViewHolder.itemView.getContext();
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        ImageDataBean imageDataBean = (ImageDataBean) item;
        if (this.isGridMode) {
            ImageGridItemBinding gridBinding = ImageGridItemBinding.bind(imageViewHolder.itemView);
            Intrinsics.checkNotNullExpressionValue(gridBinding, "bind(...)");
            if (list.isEmpty()) {
                // Grid mode shows a generic file icon, the file name and its size instead of an
                // image thumbnail.
                gridBinding.imageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.fileIcon));
                File file = new File(imageDataBean.getPath());
                gridBinding.titleView.setText(file.getName());
                gridBinding.sizeView.setText(FileSizeFormatter.formatSize$default(FileSizeFormatter.INSTANCE, Long.valueOf(file.length()), 0, 1, null));
                gridBinding.selectIcon.setSelected(imageDataBean.isSelect());
                // The click handler keeps the position captured at this bind.
                gridBinding.getRoot().setOnClickListener(view -> onGridItemClick(gridBinding, imageDataBean, this, position, view));
                return;
            }
            gridBinding.selectIcon.setSelected(imageDataBean.isSelect());
        } else {
            ImageListItemBinding listBinding = ImageListItemBinding.bind(imageViewHolder.itemView);
            Intrinsics.checkNotNullExpressionValue(listBinding, "bind(...)");
            if (list.isEmpty()) {
                // List mode loads the image itself through Glide, center-cropped into the row.
                Glide.with(context).load(imageDataBean.getPath()).centerCrop().into(listBinding.imageView);
                listBinding.selectIcon.setSelected(imageDataBean.isSelect());
                listBinding.getRoot().setOnClickListener(view -> onListItemClick(listBinding, imageDataBean, this, position, view));
                return;
            }
            listBinding.selectIcon.setSelected(imageDataBean.isSelect());
        }
        // Reached only with a payload; the superclass call leads to the two-argument overload and
        // so to the no-op bindItem.
        super.onBindViewHolder(imageViewHolder, position, list);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 0 selects the grid layout; any other type selects the list layout.
        return new ImageViewHolder(ViewInflater.instance.inflate(viewType == 0 ? LayoutRes.itemImageGrid : LayoutRes.itemImageList, parent, false));
    }

    public final void selectAll(boolean selected) {
        Iterator<ImageDataBean> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().setSelect(selected);
        }
        // A full refresh redraws every selection icon from the updated beans.
        notifyDataSetChanged();
    }

    public final void setItems(List<ImageDataBean> list) {
        Intrinsics.checkNotNullParameter(list, "pathList");
        // Copies the given elements into the adapter's own list, so later changes to the argument
        // list do not show up here.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ImageViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        bindItemPayload((ImageViewHolder) viewHolder, position, list);
    }

    /**
     * Set once in the constructor; it drives both the view type and the choice of binding.
     */
    public final boolean isGridMode;
}
