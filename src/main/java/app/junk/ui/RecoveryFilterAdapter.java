/*
 * Shows a list of filter options, each with a title and a check icon that is visible only when the
 * option is selected. setItems replaces the whole list and rebinds every row. A tap passes the
 * tapped bean to click, but the adapter never changes a bean's selection itself, so a new look
 * appears only after the rows are bound again.
 */
package app.junk.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.junk.app.bean.RecoveryFilterBean;

import app.dialog.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import app.res.ColorRes;
import app.res.LayoutRes;

import app.binding.ImageTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecoveryFilterAdapter extends RecyclerView.Adapter<RecoveryFilterAdapter.ViewHolder> {
    public final Function1<? super RecoveryFilterBean, Unit> click;
    /**
     * Owned by the adapter. setItems refills it in place rather than replacing the reference.
     */
    public final ArrayList<RecoveryFilterBean> items;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public RecoveryFilterAdapter(Function1<? super RecoveryFilterBean, Unit> click) {
        this.click = click;
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.instance.inflate(LayoutRes.item_recovery_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ImageTextBinding binding = ImageTextBinding.bind(viewHolder.itemView);
        RecoveryFilterBean recoveryFilterBean = this.items.get(position);
        Context context = viewHolder.itemView.getContext();
        binding.textView.setText(recoveryFilterBean.getTittle());
        // GONE takes the icon out of the layout for options that aren't selected.
        binding.iconView.setVisibility(recoveryFilterBean.isSelect() ? View.VISIBLE : View.GONE);
        // Both branches set colour and size because holders are recycled and would otherwise keep
        // the previous row's style. A selected option is 18 sp and a normal one is 16 sp.
        if (recoveryFilterBean.isSelect()) {
            binding.textView.setTextColor(ContextCompat.getColor(context, ColorRes.text_selected));
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        } else {
            binding.textView.setTextColor(ContextCompat.getColor(context, ColorRes.text_normal));
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        }
        // Sends the bean captured at bind time.
        binding.getRoot().setOnClickListener(v -> click.invoke(recoveryFilterBean));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Copies the elements, so later changes to the caller's list are not shown until setItems runs
     * again.
     */
    public final void setItems(List<RecoveryFilterBean> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
