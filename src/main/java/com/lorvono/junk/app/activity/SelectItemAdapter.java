/*
 * Shows SelectTypeActivity's list of SelectBean file types, one row each, and toggles a bean's
 * selected flag when its row is tapped. The list is read from the activity on every call, so the
 * beans stay the single source of selection state, which onContinueClick later reads.
 */
package com.lorvono.junk.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

import com.lorvono.junk.app.bean.SelectBean;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemAdapter extends RecyclerView.Adapter {
    public final SelectTypeActivity activity;

    public SelectItemAdapter(SelectTypeActivity activity) {
        this.activity = activity;
    }

    public void bindItem(SelectItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the activity's list on each bind, so row order and count always follow that list.
        final SelectBean item = (SelectBean) SelectTypeActivity.itemsOf(activity).get(position);
        holder.getIcon().setImageResource(item.getImageRes());
        holder.getTitle().setText(item.getName());
        holder.getCheck().setSelected(item.isSelect());
        // The listener captures this bind's bean and holder and is replaced on every rebind, so a
        // recycled row never flips an old bean.
        holder.itemView.setOnClickListener((v) -> toggleItemSelection(item, holder, v));
    }

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(LayoutRes.itemLayout, parent, false);
        Intrinsics.checkNotNull(view);
        return new SelectItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return SelectTypeActivity.itemsOf(activity).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectItemViewHolder) holder, position);
    }

    /**
     * Flips the bean first and then mirrors it on the check view without notifying the adapter;
     * since the bean keeps the state, a later rebind shows the same value.
     */
    private static void toggleItemSelection(SelectBean item, SelectItemViewHolder holder, View view) {
        item.setSelect(!item.isSelect());
        holder.getCheck().setSelected(item.isSelect());
    }
}
