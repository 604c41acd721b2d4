/*
 * Shows a list of files, largest first, where each row has a thumbnail or type icon, a name, a
 * formatted size and a selection mark. replaceFiles and removeFiles change fileList and then
 * rebind every row. RecyclerView binds through the payload overload, so bindItemWithPayloads does
 * a full bind when there are no payloads and only refreshes the selection mark when there are.
 * Selection state is stored on the FileBean objects. A toggle flips that flag and passes the
 * current selection to onSelectClick, and getSelectedFiles reads the flags back.
 */
package app.junk.ui;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvono.junk.app.bean.FileBean;

import app.dialog.ViewInflater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import app.res.DrawableRes;
import app.res.LayoutRes;

import kotlin.collections.CollectionsKt;

import app.binding.BigFileBinding;

import storage.scan.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.comparisons.ComparisonsKt;

public final class BigFileAdapter extends RecyclerView.Adapter {
    public final Function1<? super FileBean, Unit> onItemClick;
    /**
     * Receives a newly built list of every selected file, in display order, after each toggle.
     */
    public final Function1<? super List<FileBean>, Unit> onSelectClick;
    public final String TAG = "BigFileAdapter";
    /**
     * Display order matches this list, so positions passed to the bind methods index straight into
     * it.
     */
    public final ArrayList<FileBean> fileList = new ArrayList<>();

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public BigFileAdapter(Function1<? super FileBean, Unit> itemClick, Function1<? super List<FileBean>, Unit> selectClick) {
        this.onItemClick = itemClick;
        this.onSelectClick = selectClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflateDefault(ViewInflater.instance, LayoutRes.item_big_file, parent, false, 2, null));
    }

    /**
     * Left empty because the two-argument onBindViewHolder delegates here, while all real binding
     * happens in bindItemWithPayloads.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
    }

    public void bindItemWithPayloads(ViewHolder viewHolder, int position, List<? extends Object> list) {
        BigFileBinding binding = BigFileBinding.bind(viewHolder.itemView);
        FileBean fileBean = this.fileList.get(position);
        Context context = viewHolder.itemView.getContext();
        // An empty payload list means a full bind. Any payload, such as the one sent by the toggle
        // below, takes the short path further down.
        if (list.isEmpty()) {
            binding.ivPlay.setVisibility(fileBean.isVideo() ? View.VISIBLE : View.GONE);
            // Images and videos show a thumbnail loaded from their path. Other types get a fixed
            // icon, and the first matching check wins. A load still pending for the row's last
            // file is cleared first, so it can't replace the new icon.
            Glide.with(context).clear(binding.ivIcon);
            if (fileBean.isImage() || fileBean.isVideo()) {
                Glide.with(context).load(fileBean.getPath()).into(binding.ivIcon);
            } else if (fileBean.isAudio()) {
                binding.ivIcon.setImageResource(DrawableRes.ic_audio);
            } else if (fileBean.isDoc()) {
                binding.ivIcon.setImageResource(DrawableRes.ic_doc);
            } else if (fileBean.isApk()) {
                binding.ivIcon.setImageResource(DrawableRes.ic_apk);
            } else if (fileBean.isZip()) {
                binding.ivIcon.setImageResource(DrawableRes.ic_zip);
            } else {
                binding.ivIcon.setImageResource(DrawableRes.ic_file);
            }
            binding.nameView.setText(fileBean.getName());
            binding.sizeView.setText(Formatter.formatFileSize(context, fileBean.getSize()));
            // The listener captures the bean from this bind, so a tap reports the file the row
            // showed when it was last fully bound.
            binding.getRoot().setOnClickListener(v -> onItemClick.invoke(fileBean));
            binding.selectView.setSelected(fileBean.isSelect());
            // The mark is updated here at once. The payload notify then makes any rebind take the
            // short selection-only path instead of reloading the icon.
            binding.clickView.setOnClickListener(v -> {
                fileBean.setSelect(!fileBean.isSelect());
                binding.selectView.setSelected(fileBean.isSelect());
                notifyItemChanged(position, "dasds");
                // The selection is rebuilt by scanning the whole list, as getSelectedFiles does,
                // so the callback gets all selected files and not just the toggled one.
                List<FileBean> selected = new ArrayList<>();
                for (FileBean item : fileList) {
                    if (item.isSelect()) {
                        selected.add(item);
                    }
                }
                onSelectClick.invoke(selected);
            });
            return;
        }
        // a payload update only refreshes the selection state
        binding.selectView.setSelected(fileBean.isSelect());
        // The base payload method falls through to the two-argument onBindViewHolder, which
        // reaches the empty bindItem, so nothing else is rebound.
        super.onBindViewHolder(viewHolder, position, list);
    }

    @Override
    public int getItemCount() {
        return this.fileList.size();
    }

    public final boolean isListEmpty() {
        return this.fileList.isEmpty();
    }

    /**
     * Returns the selected files in display order, which is an empty list when nothing is
     * selected.
     */
    public final List<FileBean> getSelectedFiles() {
        Iterable<FileBean> files = this.fileList;
        Collection selected = new ArrayList();
        for (FileBean fileBean : files) {
            if (fileBean.isSelect()) {
                selected.add(fileBean);
            }
        }
        return (List) selected;
    }

    /**
     * Each incoming file is logged, then the list's elements are copied into fileList, so later
     * changes to the caller's list don't reach the adapter. The result is sorted by size in
     * descending order, so sizes 10, 300 and 50 show as 300, 50 and 10.
     */
    public final void replaceFiles(List<FileBean> list) {
        for (FileBean fileBean : list) {
            Logger.log$default(Logger.INSTANCE, this.TAG, String.valueOf(fileBean), false, 4, null);
        }
        this.fileList.clear();
        this.fileList.addAll(list);
        // A list with zero or one element is already in order, so sorting is skipped.
        if (this.fileList.size() > 1) {
            // largest files first
            CollectionsKt.sortWith(this.fileList, (Comparator<FileBean>) (first, second) -> ComparisonsKt.compareValues(second.getSize(), first.getSize()));
        }
        notifyDataSetChanged();
    }

    public final void removeFiles(ArrayList<FileBean> arrayList) {
        // Every element that equals any element of the argument is removed, duplicates included,
        // and then all rows are rebound.
        this.fileList.removeAll(CollectionsKt.toSet(arrayList));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        bindItemWithPayloads((ViewHolder) holder, position, list);
    }
}
