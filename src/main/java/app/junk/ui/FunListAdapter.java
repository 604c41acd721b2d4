/*
 * RecyclerView adapter for a fixed list of eight tool entries, each shown with an icon, name,
 * description and button text. Each row is inflated from one layout and bound through
 * ImageActionBinding. A row click sends the item's name to the click callback. removeByName drops
 * entries with NameMatcher. rotateRecent reorders the list when a stored junk-cleaner timestamp is
 * less than five minutes old.
 */
package app.junk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageActionBinding;
import app.dialog.ViewInflater;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.util.SpUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

public final class FunListAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with the clicked item's name string, not with the item or its position.
     */
    public final Function1 clickListener;
    /**
     * Mutable, and its order is the display order; removeByName and rotateRecent change it in
     * place.
     */
    public final ArrayList<FunItem> funItems;

    public static final class FunViewHolder extends RecyclerView.ViewHolder {
        public FunViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public FunListAdapter(Function1 click) {
        super();
        Intrinsics.checkNotNullParameter(click, "click");
        this.clickListener = click;
        // The name strings also serve as keys for removeByName and the click callback.
        this.funItems = CollectionsKt.arrayListOf(new FunItem[]{new FunItem("Junk Cleaner", DrawableRes.fileCleaner, "Clean junk regularly to free up space", "Clean Up"), new FunItem("WhatsApp Cleaner", DrawableRes.whatsappCleaner, "Clean up WhatsApp junk files to free up space", "Clean Up"), new FunItem("Battery Info", DrawableRes.batteryInfo, "View battery usage and details", "Clean Up"), new FunItem("Large File Cleaner", DrawableRes.largeFiles, "Clean large files to free up storage space", "Clean Up"), new FunItem("Photo Compress", DrawableRes.imageCompress, "Compress photos to save space", "Compress"), new FunItem("App Manager", DrawableRes.appManager, "Check apps size and uninstall some apps to release storage space", "Clean Up"), new FunItem("Similar Photos", DrawableRes.similarPhotos, "Check similar photos to release more space", "Clean Up"), new FunItem("Screenshot Cleaner", DrawableRes.screenshots, "Too many screenshots? Free up your phone storage!", "Clean Up")});
    }

    public static final void onFunClick(FunListAdapter funListAdapter, FunItem funItem, View view) {
        Intrinsics.checkNotNullParameter(funListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(funItem, "$data");
        // Only the name leaves the adapter; icon, description and button text stay internal.
        funListAdapter.clickListener.invoke(funItem.getName());
    }

    public static final boolean testPredicate(Function1 matcher, Object obj) {
        Intrinsics.checkNotNullParameter(matcher, "$tmp0");
        // Unboxes the matcher's Boolean result for use as a removeIf predicate.
        return ((Boolean) matcher.invoke(obj)).booleanValue();
    }

    // Item count
    @Override
    public int getItemCount() {
        return this.funItems.size();
    }

    public void bindItem(FunViewHolder funViewHolder, int position) {
        Intrinsics.checkNotNullParameter(funViewHolder, "holder");
        Context context = funViewHolder.itemView.getContext();
        // The position must fall within funItems, or the lookup throws IndexOutOfBoundsException.
        Object item = this.funItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        FunItem funItem = (FunItem) item;
        ImageActionBinding binding = ImageActionBinding.bind(funViewHolder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, funItem.getIconRes()));
        // The name goes into subtitleView and the description into titleView.
        binding.subtitleView.setText(funItem.getName());
        binding.titleView.setText(funItem.getDescription());
        binding.actionText.setText(funItem.getButtonText());
        // The listener is set again on every bind, so a recycled row always reports the item now
        // bound to it.
        funViewHolder.itemView.setOnClickListener(view -> onFunClick(this, funItem, view));
    }

    @Override
    public FunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to the parent, which RecyclerView requires, since it adds the
        // row itself.
        return new FunViewHolder(ViewInflater.inflateDefault(ViewInflater.instance, LayoutRes.itemFun, parent, false, 2, null));
    }

    public final void removeByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Function1 nameMatcher = new NameMatcher(name);
        // Removes every entry whose name matches exactly, not only the first one.
        this.funItems.removeIf(obj -> testPredicate(nameMatcher, obj));
        // A full refresh, since the removed positions are not tracked.
        notifyDataSetChanged();
    }

    // Moves the first item to the end when the junk cleaner was used within the last five minutes
    public final void rotateRecent() {
        // A missing key reads as 0, so the difference from the current time is large and no
        // rotation happens.
        long lastUse = SpUtils.getDefault().getLong("last_use_junk_cleaner", 0L);
        // 300000 ms is five minutes.
        if (System.currentTimeMillis() - lastUse < 300000) {
            // Rotating by size − 1 moves each element one place toward the front: [A, B, C]
            // becomes [B, C, A]. Each call inside the window rotates again.
            Collections.rotate(this.funItems, this.funItems.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((FunViewHolder) viewHolder, position);
    }

    /**
     * Value holder whose equality and hash cover all four fields, so two entries with identical
     * contents are equal.
     */
    public static final class FunItem {
        public final String name;
        public final int icon;
        public final String des;
        public final String button;

        public FunItem(String name, int icon, String des, String button) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(des, "des");
            Intrinsics.checkNotNullParameter(button, "button");
            this.name = name;
            this.icon = icon;
            this.des = des;
            this.button = button;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FunItem)) {
                return false;
            }
            FunItem funItem = (FunItem) obj;
            if (!Intrinsics.areEqual(this.name, funItem.name)) {
                return false;
            }
            if (this.icon != funItem.icon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.des, funItem.des)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.button, funItem.button)) {
                return false;
            }
            return true;
        }

        public final String getButtonText() {
            return this.button;
        }

        public final String getDescription() {
            return this.des;
        }

        public final int getIconRes() {
            return this.icon;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public int hashCode() {
            // Combines the four field hashes with the usual multiplier of 31, in the same field
            // order as equals.
            return ((this.name.hashCode() * 31 + Integer.hashCode(this.icon)) * 31 + this.des.hashCode()) * 31 + this.button.hashCode();
        }

        @Override
        public String toString() {
            return "Fun(name=" + this.name + ", icon=" + this.icon + ", des=" + this.des + ", button=" + this.button + ")";
        }
    }
}
