/*
 * Shows recoverable files grouped by folder: each outer row holds a date, a folder check box and a
 * nested grid of that folder's entries with thumbnails, sizes and their own check marks. Selection
 * lives in the isSelect flags of FolderBean and RecoveryBean, which both adapters read and write.
 * Ticking an entry goes up through onRecoveryToggled, which recomputes its folder's flag, while
 * ticking a folder goes down through updateSelection into the nested adapter. Both paths and
 * selectAll end by telling onSelect whether every folder is selected and how many entries are.
 * Column count and thumbnail hiding are adapter-wide settings that take effect when rows are
 * rebound.
 */
package app.junk.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvono.junk.app.bean.FolderBean;
import com.lorvono.junk.app.bean.RecoveryBean;

import app.binding.RecoveryFolderBinding;
import app.dialog.ViewInflater;
import app.res.DimenRes;
import app.res.LayoutRes;
import app.res.IdRes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import storage.scan.FileSizeFormatter;

import kotlin.collections.CollectionsKt;

public final class RecoveryFolderAdapter extends RecyclerView.Adapter {

    public final int type;
    /**
     * Called with whether every folder is selected and the number of selected entries across all
     * folders; with no folders the first value is true.
     */
    public final Function2<? super Boolean, ? super Integer, Unit> onSelect;
    public final ArrayList folders;
    /**
     * When true, entries whose isThumbnails flag is set are left out of each folder's nested grid,
     * though they still count in the reported total and in getSelectedRecoveries.
     */
    public boolean hideThumbnails;
    /**
     * Grid column count used both by the nested GridLayoutManager and to pick the entry layout; it
     * starts at 2.
     */
    public int spanCount;

    public RecoveryFolderAdapter(int type, Function2<? super Boolean, ? super Integer, Unit> select) {
        Intrinsics.checkNotNullParameter(select, "select");
        this.type = type;
        this.onSelect = select;
        this.folders = new ArrayList();
        this.spanCount = 2;
    }

    /**
     * Flips the folder flag and its check box at once, rebinds the folder row, then pushes the new
     * state into the entries of the nested adapter this row was bound with.
     */
    public static final void onFolderCheckClick(FolderBean bean, RecoveryFolderBinding binding, 
                                              RecoveryFolderAdapter adapter, int position, 
                                              RecoveryItemAdapter subAdapter, View view) {
        bean.setSelect(!bean.isSelect());
        binding.checkBox.setSelected(bean.isSelect());
        adapter.notifyItemChanged(position);
        adapter.updateSelection(bean.isSelect(), subAdapter);
    }

    public final void setFolders(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        folders.clear();
        folders.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so each folder rebuilds its grid with or without its thumbnail entries.
     */
    public final void setHideThumbnails(boolean hide) {
        hideThumbnails = hide;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every folder row, and each bind builds a new GridLayoutManager and nested adapter,
     * so both the column count and the entry layout follow the new value.
     */
    public final void setSpanCount(int count) {
        spanCount = count;
        notifyDataSetChanged();
    }

    /**
     * Flattens all folders' entries in folder order and keeps the selected ones, including entries
     * hidden by hideThumbnails; an empty result means nothing is selected.
     */
    public final List getSelectedRecoveries() {
        Iterable folderList = folders;
        ArrayList allRecoveries = new ArrayList();
        for (Object element : folderList) {
            FolderBean folder = (FolderBean) element;
            CollectionsKt.addAll(allRecoveries, folder.getRecoveryList());
        }
        ArrayList selected = new ArrayList();
        for (Object element : allRecoveries) {
            RecoveryBean recovery = (RecoveryBean) element;
            if (recovery.isSelect()) {
                selected.add(element);
            }
        }
        return selected;
    }

    public final void onRecoveryToggled(RecoveryBean data) {
        // Only the first folder whose list contains data is updated; the search uses the list's
        // contains, so it follows RecoveryBean's equality.
        FolderBean targetFolder = null;
        Iterator folderIter = folders.iterator();
        while (folderIter.hasNext()) {
            FolderBean folder = (FolderBean) folderIter.next();
            if (folder.getRecoveryList().contains(data)) {
                targetFolder = folder;
                break;
            }
        }
        
        if (targetFolder != null) {
            // A folder is selected once all of its recoveries are selected
            ArrayList recList = targetFolder.getRecoveryList();
            boolean allSelected = true;
            Iterator recIter = recList.iterator();
            while (recIter.hasNext()) {
                RecoveryBean rec = (RecoveryBean) recIter.next();
                if (!rec.isSelect()) {
                    allSelected = false;
                    break;
                }
            }
            
            // The outer list is redrawn only when the folder flag actually changes; in a folder of
            // three, ticking the last unselected entry sets the flag and redraws, while ticking
            // the first does not.
            if (targetFolder.isSelect() != allSelected) {
                targetFolder.setSelect(allSelected);
                notifyDataSetChanged();
            }
        }
        
        // Stays true when there are no folders, since the loop body never runs.
        boolean everythingSelected = true;
        int selectedCount = 0;

        Iterator topIter = folders.iterator();
        while (topIter.hasNext()) {
            FolderBean topFolder = (FolderBean) topIter.next();
            if (!topFolder.isSelect()) {
                everythingSelected = false;
                break;
            }
        }
        
        // Counts selected entries over every folder; with folder A at 3 selected of 3 and folder B
        // at 1 of 2, onSelect receives false and 4.
        Iterator outerIter = folders.iterator();
        while (outerIter.hasNext()) {
            FolderBean folderItem = (FolderBean) outerIter.next();
            Iterable itemList = folderItem.getRecoveryList();
            ArrayList filteredList = new ArrayList();
            
            Iterator innerIter = itemList.iterator();
            while (innerIter.hasNext()) {
                Object item = innerIter.next();
                RecoveryBean recItem = (RecoveryBean) item;
                if (recItem.isSelect()) {
                    filteredList.add(item);
                }
            }
            selectedCount += filteredList.size();
        }
        
        onSelect.invoke(everythingSelected, selectedCount);
    }

    /**
     * Sets every folder flag and every entry flag, hidden thumbnails included, then reports; with
     * folders of 3 and 2 entries, selectAll(true) reports true and 5, and selectAll(false) reports
     * false and 0.
     */
    public final void selectAll(boolean select) {
        Iterator folderIter = folders.iterator();
        while (folderIter.hasNext()) {
            FolderBean folder = (FolderBean) folderIter.next();
            folder.setSelect(select);
            
            Iterator recIter = folder.getRecoveryList().iterator();
            while (recIter.hasNext()) {
                RecoveryBean rec = (RecoveryBean) recIter.next();
                rec.setSelect(select);
            }
        }
        
        notifyDataSetChanged();
        
        boolean allSelected = true;
        int selectedCount = 0;
        
        Iterator rootIter = folders.iterator();
        while (rootIter.hasNext()) {
            FolderBean rootFolder = (FolderBean) rootIter.next();
            if (!rootFolder.isSelect()) {
                allSelected = false;
                break;
            }
        }

        Iterator mainIter = folders.iterator();
        while (mainIter.hasNext()) {
            FolderBean mainFolder = (FolderBean) mainIter.next();
            Iterable mainList = mainFolder.getRecoveryList();
            ArrayList subList = new ArrayList();
            
            Iterator subIter = mainList.iterator();
            while (subIter.hasNext()) {
                Object entry = subIter.next();
                RecoveryBean rec = (RecoveryBean) entry;
                if (rec.isSelect()) {
                    subList.add(entry);
                }
            }
            selectedCount += subList.size();
        }
        
        onSelect.invoke(allSelected, selectedCount);
    }

    /**
     * Entries change only through subAdapter, so while hideThumbnails is on the hidden entries
     * keep their old flag and still count in the report.
     */
    public final void updateSelection(boolean select, RecoveryItemAdapter subAdapter) {
        subAdapter.selectAll(select);
        
        boolean allSelected = true;
        Iterator folderIter = folders.iterator();
        while (folderIter.hasNext()) {
            FolderBean folder = (FolderBean) folderIter.next();
            if (!folder.isSelect()) {
                allSelected = false;
                break;
            }
        }

        int selectedCount = 0;
        Iterator outerIter = folders.iterator();
        while (outerIter.hasNext()) {
            FolderBean outerFolder = (FolderBean) outerIter.next();
            Iterable recIterable = outerFolder.getRecoveryList();
            ArrayList filteredRecs = new ArrayList();
            
            Iterator recIter = recIterable.iterator();
            while (recIter.hasNext()) {
                Object rec = recIter.next();
                RecoveryBean recBean = (RecoveryBean) rec;
                if (recBean.isSelect()) {
                    filteredRecs.add(rec);
                }
            }
            selectedCount += filteredRecs.size();
        }
        
        onSelect.invoke(allSelected, selectedCount);
    }

    /**
     * Rebuilds the row on each bind, with a new nested adapter and grid manager, so no grid state
     * carries over from a recycled holder.
     */
    public void bindFolderHolder(RecoveryFolderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecoveryFolderBinding binding = RecoveryFolderBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        
        Context context = holder.itemView.getContext();
        Object entry = folders.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
        FolderBean bean = (FolderBean) entry;
        
        // The folder must hold at least one entry, or first throws; the date is the first entry
        // file's last-modified time, which File.lastModified gives as 0 when the file is missing.
        File firstRecovery = new File(CollectionsKt.first(bean.getRecoveryList()).getPath());
        // The pattern gives the year, the abbreviated month name in the device locale and the day
        // of the month, joined by hyphens.
        String dateStr = new SimpleDateFormat("yyyy-MMM-dd", Locale.getDefault()).format(Long.valueOf(firstRecovery.lastModified()));
        binding.dateText.setText(dateStr);
        binding.checkBox.setSelected(bean.isSelect());
        
        RecoveryItemAdapter subAdapter = new RecoveryItemAdapter();
        RecyclerView.LayoutManager layoutMgr = new GridLayoutManager(context, spanCount);
        binding.recyclerView.setLayoutManager(layoutMgr);
        
        // Wrap content in both directions, centered horizontally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin comes from a dimension resource, converted to whole pixels.
        lp.topMargin = context.getResources().getDimensionPixelOffset(DimenRes.topMargin);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        binding.recyclerView.setLayoutParams(lp);
        binding.recyclerView.setAdapter(subAdapter);
        
        ArrayList recoveryList;
        if (hideThumbnails) {
            Iterable origList = bean.getRecoveryList();
            ArrayList filtered = new ArrayList();
            
            Iterator it = origList.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                RecoveryBean rec = (RecoveryBean) item;
                if (!rec.isThumbnails()) {
                    filtered.add(item);
                }
            }
            recoveryList = filtered;
        } else {
            recoveryList = bean.getRecoveryList();
        }
        
        // An empty list, such as a folder holding only thumbnails while they are hidden, hides the
        // grid container. Otherwise the container is shown.
        if (recoveryList.isEmpty()) {
            binding.subListContainer.setVisibility(View.GONE);
        } else {
            binding.subListContainer.setVisibility(View.VISIBLE);
            subAdapter.setItems(recoveryList);
        }
        
        // The listener captures this bind's subAdapter and position, which onFolderCheckClick uses
        // to update the grid and rebind the row.
        binding.checkBox.setOnClickListener(view -> onFolderCheckClick(bean, binding, this, position, subAdapter, view));
    }

    @Override
    public RecoveryFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RecoveryFolderViewHolder(ViewInflater.instance.inflate(LayoutRes.recoveryFolderLayout, parent, false));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFolderHolder((RecoveryFolderViewHolder) holder, position);
    }

    public static final int getSpanCount(RecoveryFolderAdapter adapter) {
        return adapter.spanCount;
    }

    /**
     * Inner class, so it reads the outer spanCount and reports toggles back to the
     * RecoveryFolderAdapter that created it.
     */
    public final class RecoveryItemAdapter extends RecyclerView.Adapter {
        
        public final ArrayList items = new ArrayList();

        /**
         * The payload string makes RecyclerView rebind this entry through the payload branch,
         * which touches only the check box and keeps the loaded thumbnail.
         */
        public static final void onItemCheckClick(RecoveryBean data, RecoveryItemViewHolder holder,
                                                   RecoveryItemAdapter adapter, int position,
                                                   RecoveryFolderAdapter folderAdapter, View view) {
            data.setSelect(!data.isSelect());
            holder.getCheckBox().setSelected(data.isSelect());
            adapter.notifyItemChanged(position, "changeIv");

            folderAdapter.onRecoveryToggled(data);
        }

        /**
         * Does only a null check; all binding happens in the three-argument overload, which
         * RecyclerView calls for every bind.
         */
        public void bindRecoveryHolder(RecoveryItemViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        }

        public void bindRecoveryItem(RecoveryItemViewHolder holder, int position, List payloads) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            
            Context context = holder.itemView.getContext();
            Object entry = items.get(position);
            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
            RecoveryBean data = (RecoveryBean) entry;
            
            // An empty payload list means a full bind: load the thumbnail as a centre-cropped
            // bitmap, set the check mark, attach the click listener and show the file size.
            if (payloads.isEmpty()) {
                RequestBuilder request = Glide.with(context)
                    .asBitmap()
                    .load(data.getPath())
                    .centerCrop();
                request.into(holder.getThumbnail());
                
                holder.getCheckBox().setSelected(data.isSelect());
                holder.itemView.setOnClickListener(view -> onItemCheckClick(data, holder, this, position, RecoveryFolderAdapter.this, view));
                
                File file = new File(data.getPath());
                // File.length is 0 for a missing file, so such an entry shows a zero size.
                holder.getSizeText().setText(FileSizeFormatter.formatSize$default(FileSizeFormatter.INSTANCE, Long.valueOf(file.length()), 0, 1, null));
            } else {
                // Payload update: only the selection state changes
                holder.getCheckBox().setSelected(data.isSelect());
                // The base method forwards to the two-argument onBindViewHolder, which only checks
                // the holder, so nothing else is redrawn.
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public RecoveryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            
            int layoutResId;
            // Maps the column count to an entry layout: 2, 3 and 4 each have their own, and any
            // other count falls back to the two-column layout.
            switch (spanCount) {
                case 2:
                    layoutResId = LayoutRes.recoveryItemTwoColumns;
                    break;
                case 3:
                    layoutResId = LayoutRes.recoveryItemThreeColumns;
                    break;
                case 4:
                    layoutResId = LayoutRes.recoveryItemFourColumns;
                    break;
                default:
                    layoutResId = LayoutRes.recoveryItemTwoColumns;
            }
            
            View itemView = ViewInflater.instance.inflate(layoutResId, parent, false);
            return new RecoveryItemViewHolder(itemView);
        }

        public final void setItems(List newItems) {
            Intrinsics.checkNotNullParameter(newItems, "bean");
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Sets the flag only for the entries held here, which is the filtered list when thumbnails
         * are hidden.
         */
        public final void selectAll(boolean select) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                RecoveryBean item = (RecoveryBean) it.next();
                item.setSelect(select);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindRecoveryHolder((RecoveryItemViewHolder) holder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            bindRecoveryItem((RecoveryItemViewHolder) holder, position, payloads);
        }

        public final class RecoveryItemViewHolder extends RecyclerView.ViewHolder {
            
            /**
             * Looked up once per holder with findViewById and reused across binds.
             */
            public final ImageView thumbnail;
            public final ImageView checkBox;
            public final TextView sizeText;

            public RecoveryItemViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                this.thumbnail = view.findViewById(IdRes.thumbnailId);
                this.checkBox = view.findViewById(IdRes.checkBoxId);
                this.sizeText = view.findViewById(IdRes.sizeTextId);
            }

            public final ImageView getThumbnail() {
                return thumbnail;
            }
            public final ImageView getCheckBox() {
                return checkBox;
            }
            public final TextView getSizeText() {
                return sizeText;
            }
        }
    }

    public static final class RecoveryFolderViewHolder extends RecyclerView.ViewHolder {
        public RecoveryFolderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
