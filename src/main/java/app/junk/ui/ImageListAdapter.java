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
import app.res.LayoutRes;
import app.res.DrawableRes;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import storage.scan.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Lists images with a selection icon per row, in grid or list layout. After each toggle the click
 * listener receives whether all items are selected.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Function1<? super Boolean, Unit> clickListener;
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
    public static final void onGridItemClick$lambda$2(ImageGridItemBinding imageGridItemBinding, ImageDataBean imageDataBean, ImageListAdapter imageListAdapter, int position, View view) {
        boolean allSelected;
        Intrinsics.checkNotNullParameter(imageGridItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(imageDataBean, "$bean");
        Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
        ImageView selectIcon = imageGridItemBinding.selectIcon;
        // The icon is toggled first and the bean copies its new state, so the view decides the
        // selection.
        selectIcon.setSelected(!selectIcon.isSelected());
        imageDataBean.setSelect(imageGridItemBinding.selectIcon.isSelected());
        imageListAdapter.notifyItemChanged(position, "sdd");
        Function1<? super Boolean, Unit> clickListener = imageListAdapter.clickListener;
        ArrayList<ImageDataBean> arrayList = imageListAdapter.items;
        boolean isCollection = arrayList instanceof Collection;
        allSelected = true;
        // An empty list reports true.
        if (!isCollection || !arrayList.isEmpty()) {
            Iterator<ImageDataBean> it = arrayList.iterator();
            while (it.hasNext()) {
                if (!it.next().isSelect()) {
                    allSelected = false;
                    break;
                }
            }
        }
        // Called after every toggle, including deselection, which always reports false.
        clickListener.invoke(Boolean.valueOf(allSelected));
    }

    // Toggles the item and reports whether every item is now selected
    public static final void onListItemClick$lambda$1(ImageListItemBinding imageListItemBinding, ImageDataBean imageDataBean, ImageListAdapter imageListAdapter, int position, View view) {
        boolean allSelected;
        Intrinsics.checkNotNullParameter(imageListItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(imageDataBean, "$bean");
        Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
        ImageView selectIcon = imageListItemBinding.selectIcon;
        selectIcon.setSelected(!selectIcon.isSelected());
        imageDataBean.setSelect(imageListItemBinding.selectIcon.isSelected());
        imageListAdapter.notifyItemChanged(position, "sdd");
        Function1<? super Boolean, Unit> clickListener = imageListAdapter.clickListener;
        ArrayList<ImageDataBean> arrayList = imageListAdapter.items;
        boolean isCollection = arrayList instanceof Collection;
        allSelected = true;
        if (!isCollection || !arrayList.isEmpty()) {
            Iterator<ImageDataBean> it = arrayList.iterator();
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
        return this.isGridMode ? 0 : 1;
    }

    /**
     * Paths of selected items, in list order.
     */
    public final List<String> getSelectedPaths() {
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((ImageDataBean) obj).isSelect()) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList3.add(((ImageDataBean) it.next()).getPath());
        }
        return arrayList3;
    }

    /**
     * File.length() gives 0 for a missing file, so deleted files add nothing. Sizes are read from
     * disk at call time.
     */
    public final long getSelectedSize() {
        Iterable iterable = (Iterable) getSelectedPaths();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new File((String) it.next()));
        }
        Iterator it2 = arrayList.iterator();
        long length = 0;
        while (it2.hasNext()) {
            length += ((File) it2.next()).length();
        }
        return length;
    }

    /**
     * Does nothing. All binding happens in bindItemPayload through the three-argument override.
     */
    public void bindItem(ImageViewHolder imageViewHolder, int position) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
    }

    public void bindItemPayload(ImageViewHolder imageViewHolder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Context context = imageViewHolder.itemView.getContext();
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ImageDataBean imageDataBean = (ImageDataBean) obj;
        if (this.isGridMode) {
            ImageGridItemBinding imageGridItemBindingBind = ImageGridItemBinding.bind(imageViewHolder.itemView);
            Intrinsics.checkNotNullExpressionValue(imageGridItemBindingBind, "bind(...)");
            // Any non-empty payload counts as a selection refresh: only the select icon is updated
            // and the other fields are left alone.
            if (list.isEmpty()) {
                // Grid rows show a fixed file icon, not a thumbnail. The size label reads the
                // file's length on every full bind.
                imageGridItemBindingBind.imageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.fileIcon));
                File file = new File(imageDataBean.getPath());
                imageGridItemBindingBind.titleView.setText(file.getName());
                imageGridItemBindingBind.sizeView.setText(FileSizeFormatter.formatSize$default(FileSizeFormatter.INSTANCE, Long.valueOf(file.length()), 0, 1, null));
                imageGridItemBindingBind.selectIcon.setSelected(imageDataBean.isSelect());
                // The listener captures this bean and position at bind time.
                imageGridItemBindingBind.getRoot().setOnClickListener(view -> onGridItemClick$lambda$2(imageGridItemBindingBind, imageDataBean, this, position, view));
                return;
            }
            imageGridItemBindingBind.selectIcon.setSelected(imageDataBean.isSelect());
        } else {
            ImageListItemBinding imageListItemBindingBind = ImageListItemBinding.bind(imageViewHolder.itemView);
            Intrinsics.checkNotNullExpressionValue(imageListItemBindingBind, "bind(...)");
            if (list.isEmpty()) {
                Glide.with(context).load(imageDataBean.getPath()).centerCrop().into(imageListItemBindingBind.imageView);
                imageListItemBindingBind.selectIcon.setSelected(imageDataBean.isSelect());
                imageListItemBindingBind.getRoot().setOnClickListener(view -> onListItemClick$lambda$1(imageListItemBindingBind, imageDataBean, this, position, view));
                return;
            }
            imageListItemBindingBind.selectIcon.setSelected(imageDataBean.isSelect());
        }
        // Only reached for a non-empty payload, after the icon refresh.
        super.onBindViewHolder(imageViewHolder, position, list);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type 0 picks the grid layout and anything else the list layout.
        return new ImageViewHolder(ViewInflater.instance.inflate2(viewType == 0 ? LayoutRes.itemImageGrid : LayoutRes.itemImageList, viewGroup, false));
    }

    public final void selectAll(boolean selected) {
        Iterator<ImageDataBean> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().setSelect(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter copies the elements into its own list, so later changes to the caller's list
     * have no effect here.
     */
    public final void setItems(List<ImageDataBean> list) {
        Intrinsics.checkNotNullParameter(list, "pathList");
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
     * Fixed at construction and applied to every row.
     */
    public final boolean isGridMode;
}
