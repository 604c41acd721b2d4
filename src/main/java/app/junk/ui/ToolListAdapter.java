/*
 * Supplies a RecyclerView with a fixed list of two rows: a titled section listing eleven tools,
 * then an ad row. Each tool pairs a fixed English key, which is what the click callback receives,
 * with display text and an icon. The display text comes from string resources for most tools and
 * from literals for the rest. getItemViewType and onCreateViewHolder share a code (0 for the ad, 1
 * for a section) to pick the layout. bindItem then fills a section row by inflating one child view
 * per tool into its container.
 */
package app.junk.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdBinding;
import app.binding.ToolItemBinding;
import app.binding.ToolSectionBinding;
import app.dialog.ViewInflater;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.StringRes;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToolListAdapter extends RecyclerView.Adapter {

    public final Activity context;

    /**
     * Receives the keyName of a tapped tool, not its display name.
     */
    public final Function1 onItemClick;

    public final List<ToolSection> sections;

    /**
     * One adapter row: either a titled group of tools or, when isAd is set, an ad slot whose title
     * and tools are not shown.
     */
    public static final class ToolSection {

        public final String title;

        public final List<ToolItem> tools;

        public final boolean isAd;

        public ToolSection(String title, List<ToolItem> tools, boolean isAd) {
            this.title = title;
            this.tools = tools;
            this.isAd = isAd;
        }

        public final String getTitle() {
            return this.title;
        }

        public final List<ToolItem> getTools() {
            return this.tools;
        }

        public final boolean isAd() {
            return this.isAd;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToolSection)) {
                return false;
            }
            ToolSection toolSection = (ToolSection) obj;
            if (!java.util.Objects.equals(this.title, toolSection.title)) {
                return false;
            }
            if (!java.util.Objects.equals(this.tools, toolSection.tools)) {
                return false;
            }
            return this.isAd == toolSection.isAd;
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            // Folds in tools first, then title, then isAd. tools must be non-null here, which the
            // masked constructor ensures by substituting an empty list.
            int hash = (this.tools.hashCode() + ((title == null ? 0 : title.hashCode()) * 31)) * 31;
            int isAdHash = this.isAd ? 1 : 0;
            return hash + isAdHash;
        }

        @Override
        public final String toString() {
            return "ToolsUI(tittle=" + this.title + ", tools=" + this.tools + ", isAd=" + this.isAd + ")";
        }

        // mask bit 1: no title, bit 2: no tools, bit 4: not an ad
        public ToolSection(String title, List tools, boolean isAd, int mask, DefaultConstructorMarker marker) {
            // The ad row is built with mask 3, so title becomes null and tools an empty list while
            // isAd stays true. The Popular row is built with mask 4, which forces isAd to false.
            this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? CollectionsKt.emptyList() : tools, (mask & 4) != 0 ? false : isAd);
        }
    }

    /**
     * A single tool entry: keyName identifies it to the click callback, name is the text the row
     * shows, and drawable is the icon resource.
     */
    public static final class ToolItem {

        public final String keyName;

        public final String name;

        public final int drawable;

        public ToolItem(String keyName, String name, int drawable) {
            this.keyName = keyName;
            this.name = name;
            this.drawable = drawable;
        }

        public final int getDrawable() {
            return this.drawable;
        }

        public final String getName() {
            return this.name;
        }

        public final String getKeyName() {
            return this.keyName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToolItem)) {
                return false;
            }
            ToolItem toolItem = (ToolItem) obj;
            if (!java.util.Objects.equals(this.keyName, toolItem.keyName)) {
                return false;
            }
            if (java.util.Objects.equals(this.name, toolItem.name)) {
                return this.drawable == toolItem.drawable;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on keyName and name directly, so both must be non-null whenever items
            // are hashed.
            return (this.keyName.hashCode() * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.drawable);
        }

        @Override
        public final String toString() {
            return "ToolUI(kName=" + this.keyName + ", fName=" + this.name + ", drawable=" + this.drawable + ")";
        }
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {

        public ToolViewHolder(View view) {
            super(view);
        }
    }

    public ToolListAdapter(Activity activity, Function1 itemClick) {
        this.context = activity;
        this.onItemClick = itemClick;
        // The order of the list built below is the order in which bindItem adds the tool views.
        ToolItem junkCleaner = new ToolItem("Junk Cleaner", activity.getString(StringRes.junk_cleaner), DrawableRes.ic_junk_cleaner);
        String largeFileCleanerName = activity.getString(StringRes.large_file_cleaner);
        ToolItem largeFileCleaner = new ToolItem("Large File Cleaner", largeFileCleanerName, DrawableRes.ic_large_file_cleaner);
        String appManagerName = activity.getString(StringRes.app_manager);
        ToolItem appManager = new ToolItem("App Manager", appManagerName, DrawableRes.ic_app_manager);
        ToolItem appProcess = new ToolItem("App Process", "App Process", DrawableRes.ic_app_process);
        String whatsAppCleanerName = activity.getString(StringRes.whatsapp_cleaner);
        ToolItem whatsAppCleaner = new ToolItem("WhatsApp Cleaner", whatsAppCleanerName, DrawableRes.ic_whatsapp_cleaner);
        ToolItem photoRecovery = new ToolItem("Photo Recovery", "Photo Recovery", DrawableRes.ic_photo_recovery);
        ToolItem videoRecovery = new ToolItem("Video Recovery", "Video Recovery", DrawableRes.ic_video_recovery);
        String batteryInfoName = activity.getString(StringRes.battery_info);
        ToolItem batteryInfo = new ToolItem("Battery Info", batteryInfoName, DrawableRes.ic_battery_info);
        String photoCompressName = activity.getString(StringRes.photo_compress);
        ToolItem photoCompress = new ToolItem("Photo Compress", photoCompressName, DrawableRes.ic_photo_recovery);
        // The key and the display text differ here: clicks report Similar Photos while the row
        // reads Duplicate Photos.
        ToolItem similarPhotos = new ToolItem("Similar Photos", "Duplicate Photos", DrawableRes.ic_similar_photos);
        String screenshotCleanerName = activity.getString(StringRes.screenshot_cleaner);
        // The list is built once here and never replaced, so getItemCount always returns 2.
        this.sections = CollectionsKt.listOf(new ToolSection("Popular", CollectionsKt.listOf(junkCleaner, largeFileCleaner, appManager, appProcess, whatsAppCleaner, photoRecovery, videoRecovery, batteryInfo, photoCompress, similarPhotos, new ToolItem("Screenshot Cleaner", screenshotCleanerName, DrawableRes.ic_screenshot_cleaner)), false, 4, null), new ToolSection(null, null, true, 3, null));
    }

    public static final void onToolClick(ToolListAdapter toolListAdapter, ToolItem toolItem, View view) {
        // Only the key goes to the callback; the clicked view is ignored.
        toolListAdapter.onItemClick.invoke(toolItem.getKeyName());
    }

    public void bindItem(ToolViewHolder toolViewHolder, int position) {
        ToolSection toolSection = this.sections.get(position);
        // An ad row gets an AdBinding over its view and returns before any tool views are
        // inflated.
        if (toolSection.isAd()) {
            AdBinding.bind(toolViewHolder.itemView);
            return;
        }
        ToolSectionBinding sectionBinding = ToolSectionBinding.bind(toolViewHolder.itemView);
        sectionBinding.title.setText(toolSection.getTitle());
        // A rebound row starts without the rows of its last bind.
        sectionBinding.ll.removeAllViews();
        // index is counted only for the overflow check and is not used otherwise.
        int index = 0;
        for (Object item : toolSection.getTools()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ToolItem toolItem = (ToolItem) item;
            // Inflated with attach set to false so that the explicit addView below places it
            // exactly once. Tool views are created anew on every bind.
            View view = ViewInflater.inflateDefault(ViewInflater.instance, LayoutRes.item_tool, sectionBinding.ll, false, 2, null);
            ToolItemBinding itemBinding = ToolItemBinding.bind(view);
            itemBinding.icon.setImageResource(toolItem.getDrawable());
            itemBinding.name.setText(toolItem.getName());
            // Each listener captures its own toolItem, so tapping a row reports that row's key.
            itemBinding.getRoot().setOnClickListener(clicked -> onToolClick(this, toolItem, clicked));
            sectionBinding.ll.addView(view);
            index = nextIndex;
        }
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder: ad rows map to 0, which selects the ad
        // layout, and every other row maps to 1.
        return !this.sections.get(position).isAd() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on onCreateViewHolder having created every holder as a ToolViewHolder.
        bindItem((ToolViewHolder) holder, position);
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the section layout.
        int layout = viewType == 0 ? LayoutRes.item_tool_ad : LayoutRes.item_tool_section;
        return new ToolViewHolder(ViewInflater.inflateDefault(ViewInflater.instance, layout, parent, false, 2, null));
    }
}
