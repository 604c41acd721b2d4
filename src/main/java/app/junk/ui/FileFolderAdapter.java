/*
 * Lists folders of recoverable files, each row showing the folder name, the number of its entries
 * and three rounded preview images loaded with Glide from the first three entry paths. The type
 * value picks the row style: only types 1 and 3 bind anything, and only type 3 asks for a
 * placeholder image. Tapping a row passes its FolderBean to the click callback, while setFolders
 * replaces the list and redraws every row.
 */
package app.junk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvono.junk.app.bean.FolderBean;

import app.binding.FolderItemBinding;
import app.dialog.ViewInflater;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.util.DimensionUtils;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.ResultKt;

public final class FileFolderAdapter extends RecyclerView.Adapter {

    /**
     * Row style selector; bindFolder handles the values 1 and 3 and leaves rows of any other value
     * unbound.
     */
    public final int type;
    public final Function1<? super FolderBean, Unit> onClick;
    public final String tag;
    public final ArrayList folders;

    public FileFolderAdapter(int type, Function1<? super FolderBean, Unit> click) {
        Intrinsics.checkNotNullParameter(click, "click");
        this.type = type;
        this.onClick = click;
        this.tag = "FileFolderAdapter";
        this.folders = new ArrayList();
    }

    public static final void onFolderClick(FileFolderAdapter adapter, FolderBean bean, View view) {
        adapter.onClick.invoke(bean);
    }

    public void bindFolder(FolderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = folders.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        FolderBean bean = (FolderBean) item;
        Context context = holder.itemView.getContext();
        // Any type other than 1 or 3 returns before the binding is created, so no text, image or
        // click listener is set for that row.
        if ((type != 1) && (type != 3)) {
            return;
        }
        FolderItemBinding binding = FolderItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        // Cancels pending loads into the three image views of a recycled holder, so an earlier
        // folder's previews cannot arrive after this bind.
        Glide.with(context).clear(binding.firstImage);
        Glide.with(context).clear(binding.secondImage);
        Glide.with(context).clear(binding.thirdImage);
        try {
            BaseRequestOptions options = new RequestOptions();
            // Crops first, then rounds the corners of the cropped bitmap with a 10 dp radius
            // converted to pixels for this context's display density.
            Transformation[] transform = new Transformation[]{
                new CenterCrop(),
                new RoundedCorners(DimensionUtils.INSTANCE.dpToPxFor(context, 10))
            };
            BaseRequestOptions transformed = options.transform(transform);
            Intrinsics.checkNotNullExpressionValue(transformed, "transform(...)");
            RequestOptions requestOptions = (RequestOptions) transformed;
            // Entries 0, 1 and 2 are read here; with fewer entries get throws, the remaining loads
            // are skipped, and the catch below lets the text and click binding still run.
            String firstPath = bean.getRecoveryList().get(0).getPath();
            RequestBuilder firstRequest = Glide.with(context)
                .load(firstPath)
                .apply(requestOptions);
            Intrinsics.checkNotNullExpressionValue(firstRequest, "apply(...)");
            if (type == 3) {
                firstRequest.placeholder(DrawableRes.placeholder);
            }
            firstRequest.into(binding.firstImage);
            String secondPath = bean.getRecoveryList().get(1).getPath();
            RequestBuilder secondRequest = Glide.with(context)
                .load(secondPath)
                .apply(requestOptions);
            Intrinsics.checkNotNullExpressionValue(secondRequest, "apply(...)");
            if (type == 3) {
                secondRequest.placeholder(DrawableRes.placeholder);
            }
            secondRequest.into(binding.secondImage);
            String thirdPath = bean.getRecoveryList().get(2).getPath();
            RequestBuilder thirdRequest = Glide.with(context)
                .load(thirdPath)
                .apply(requestOptions);
            Intrinsics.checkNotNullExpressionValue(thirdRequest, "apply(...)");
            if (type == 3) {
                thirdRequest.placeholder(DrawableRes.placeholder);
            }
            thirdRequest.into(binding.thirdImage);
        } catch (Throwable th) {
            // The failure is wrapped as a Kotlin result value and dropped, so an image error does
            // not stop the row from binding.
            ResultKt.createFailure(th);
        }
        binding.folderText.setText(bean.getFolder());
        // Shows the total number of entries, not just the three previewed; a folder with 12
        // entries reads (12).
        binding.countText.setText("(" + bean.getRecoveryList().size() + ")");
        // The whole row is the tap target, and the listener captures this row's bean.
        binding.getRoot().setOnClickListener(view -> onFolderClick(this, bean, view));
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int layoutId = (type == 1) ? LayoutRes.folderItemLayout 
            : LayoutRes.folderItemLayout;
        return new FolderViewHolder(ViewInflater.instance.inflate(layoutId, parent, false));
    }

    /**
     * Copies the elements into the adapter's own list and redraws every row.
     */
    public final void setFolders(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        folders.clear();
        folders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFolder((FolderViewHolder) holder, position);
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public FolderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
