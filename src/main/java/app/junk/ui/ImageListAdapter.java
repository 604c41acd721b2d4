package app.junk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.k_2;
import com.lorvono.junk.app.bean.ImageDataBean;

import app.binding.ImageGridItemBinding;
import app.binding.ImageListItemBinding;
import app.dialog.ViewInflater;
import app.res.IdRes;
import app.res.LayoutRes;
import kb.q_2;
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
public final class ImageListAdapter extends RecyclerView.g_2 {
    public final jb.l_2 clickListener;
    public final ArrayList<ImageDataBean> items;

    public static final class ImageViewHolder extends RecyclerView.d0_2 {
        public ImageViewHolder(View view) {
            super(view);
            q_2.f(view, "view");
        }
    }

    public ImageListAdapter(boolean isGridMode, jb.l_2 click) {
        super();
        q_2.f(click, "click");
        this.isGridMode = isGridMode;
        this.clickListener = click;
        this.items = new ArrayList<>();
    }

    // Toggles the item and reports whether every item is now selected
    public static final void onGridItemClick$lambda$2(ImageGridItemBinding imageGridItemBinding, ImageDataBean imageDataBean, ImageListAdapter imageListAdapter, int position, View view) {
        boolean allSelected;
        q_2.f(imageGridItemBinding, "$binding");
        q_2.f(imageDataBean, "$bean");
        q_2.f(imageListAdapter, "this$0");
        ImageView selectIcon = imageGridItemBinding.selectIcon;
        // The icon is toggled first and the bean copies its new state, so the view decides the
        // selection.
        selectIcon.setSelected(!selectIcon.isSelected());
        imageDataBean.setSelect(imageGridItemBinding.selectIcon.isSelected());
        imageListAdapter.l(position, "sdd");
        jb.l_2 clickListener = imageListAdapter.clickListener;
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
        q_2.f(imageListItemBinding, "$binding");
        q_2.f(imageDataBean, "$bean");
        q_2.f(imageListAdapter, "this$0");
        ImageView selectIcon = imageListItemBinding.selectIcon;
        selectIcon.setSelected(!selectIcon.isSelected());
        imageDataBean.setSelect(imageListItemBinding.selectIcon.isSelected());
        imageListAdapter.l(position, "sdd");
        jb.l_2 clickListener = imageListAdapter.clickListener;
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
    public int e() {
        return this.items.size();
    }

    // View type: 0 in grid mode, 1 otherwise
    @Override
    public int g(int position) {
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
        ArrayList arrayList3 = new ArrayList(xa.p_2.s(arrayList2, 10));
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
        ArrayList arrayList = new ArrayList(xa.p_2.s(iterable, 10));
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
        q_2.f(imageViewHolder, "holder");
    }

    public void bindItemPayload(ImageViewHolder imageViewHolder, int position, List<Object> list) {
        q_2.f(imageViewHolder, "holder");
        q_2.f(list, "payloads");
        Context context = imageViewHolder.a.getContext();
        Object obj = this.items.get(position);
        q_2.e(obj, "get(...)");
        ImageDataBean imageDataBean = (ImageDataBean) obj;
        if (this.isGridMode) {
            ImageGridItemBinding imageGridItemBindingBind = ImageGridItemBinding.bind(imageViewHolder.a);
            q_2.e(imageGridItemBindingBind, "bind(...)");
            // Any non-empty payload counts as a selection refresh: only the select icon is updated
            // and the other fields are left alone.
            if (list.isEmpty()) {
                // Grid rows show a fixed file icon, not a thumbnail. The size label reads the
                // file's length on every full bind.
                imageGridItemBindingBind.imageView.setImageDrawable(h0.a_2.e(context, LayoutRes.fileIcon));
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
            ImageListItemBinding imageListItemBindingBind = ImageListItemBinding.bind(imageViewHolder.a);
            q_2.e(imageListItemBindingBind, "bind(...)");
            if (list.isEmpty()) {
                ((k_2) b_2.u(context).s(imageDataBean.getPath()).d()).t0(imageListItemBindingBind.imageView);
                imageListItemBindingBind.selectIcon.setSelected(imageDataBean.isSelect());
                imageListItemBindingBind.getRoot().setOnClickListener(view -> onListItemClick$lambda$1(imageListItemBindingBind, imageDataBean, this, position, view));
                return;
            }
            imageListItemBindingBind.selectIcon.setSelected(imageDataBean.isSelect());
        }
        // Only reached for a non-empty payload, after the icon refresh.
        super.s(imageViewHolder, position, list);
    }

    @Override
    public ImageViewHolder t(ViewGroup viewGroup, int viewType) {
        q_2.f(viewGroup, "parent");
        // View type 0 picks the grid layout and anything else the list layout.
        return new ImageViewHolder(ViewInflater.inflate$default(ViewInflater.instance, viewType == 0 ? IdRes.itemImageGrid : IdRes.itemImageList, viewGroup, false, 2, null));
    }

    public final void selectAll(boolean selected) {
        Iterator<ImageDataBean> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().setSelect(selected);
        }
        j();
    }

    /**
     * The adapter copies the elements into its own list, so later changes to the caller's list
     * have no effect here.
     */
    public final void setItems(List<ImageDataBean> list) {
        q_2.f(list, "pathList");
        this.items.clear();
        this.items.addAll(list);
        j();
    }

    @Override
    public void r(RecyclerView.d0_2 viewHolder, int position) {
        bindItem((ImageViewHolder) viewHolder, position);
    }

    @Override
    public void s(RecyclerView.d0_2 viewHolder, int position, List list) {
        bindItemPayload((ImageViewHolder) viewHolder, position, list);
    }

    /**
     * Fixed at construction and applied to every row.
     */
    public final boolean isGridMode;
}
