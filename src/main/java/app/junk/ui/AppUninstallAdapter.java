/*
 * Shows installed apps in a RecyclerView list, each row with an icon, a name and a tappable view
 * that hands the app's package name to the callback given at construction. The adapter only
 * reports the tap; the list changes when the caller passes the package back to removePackage or
 * replaces the whole list through setItems. Both of those refresh every row with
 * notifyDataSetChanged.
 */
package app.junk.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.junk.app.bean.AppUninstallBean;

import app.binding.ImagePanelBinding;
import app.dialog.ViewInflater;
import app.res.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppUninstallAdapter extends RecyclerView.Adapter {

    /**
     * Receives the package name of the tapped row; nothing in this adapter removes that row, so
     * removing it takes a later removePackage call.
     */
    public final Function1<? super String, Unit> onUninstall;
    /**
     * Expected to hold only AppUninstallBean entries, because bindAppItem casts each element and
     * anything else fails with ClassCastException on bind.
     */
    public final ArrayList items = new ArrayList();

    public AppUninstallAdapter(Function1<? super String, Unit> unInstall) {
        Intrinsics.checkNotNullParameter(unInstall, "unInstall");
        this.onUninstall = unInstall;
    }

    public static final void onUninstallClick(AppUninstallAdapter adapter, AppUninstallBean bean, View view) {
        adapter.onUninstall.invoke(bean.getPackageName());
    }

    /**
     * Drops every entry whose package name equals pkg, so duplicates go together, and redraws all
     * rows even when nothing matched; with entries for packages a, b, a, removing a leaves only b.
     */
    public final void removePackage(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Function1 matcher = new PackageNameMatcher(pkg);
        items.removeIf(o -> matchesPackage(matcher, o));
        notifyDataSetChanged();
    }

    public void bindAppItem(AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImagePanelBinding binding = ImagePanelBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        AppUninstallBean bean = (AppUninstallBean) item;
        binding.firstIcon.setImageDrawable(bean.getIcon());
        binding.descText.setText(bean.getName());
        // Only the sub text view reacts to taps; the listener captures this row's bean, so a
        // recycled holder gets a new listener for its new entry on each bind.
        binding.subText.setOnClickListener(view -> onUninstallClick(this, bean, view));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflater.inflateDefault(ViewInflater.instance, LayoutRes.appItemLayout, parent, false, 2, null);
        return new AppViewHolder(view);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list object
     * do not show here until setItems is called again.
     */
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAppItem((AppViewHolder) holder, position);
    }

    /**
     * Compares package names with Kotlin's null-tolerant equality, so two null names count as a
     * match.
     */
    public static final class PackageNameMatcher extends Lambda implements Function1 {
        public final String packageName;

        public PackageNameMatcher(String packageName) {
            super(1);
            this.packageName = packageName;
        }

        public final Boolean isSamePackage(AppUninstallBean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Boolean.valueOf(Intrinsics.areEqual(it.getPackageName(), packageName));
        }

        @Override
        public Object invoke(Object obj) {
            return isSamePackage((AppUninstallBean) obj);
        }
    }

    /**
     * Adapts the Kotlin predicate to Java's removeIf by unboxing its Boolean result.
     */
    public static final boolean matchesPackage(Function1 matcher, Object item) {
        Intrinsics.checkNotNullParameter(matcher, "$tmp0");
        return ((Boolean)matcher.invoke(item)).booleanValue();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
