/*
 * Holds the icon, title and check views of one selection row, looked up once when the holder is
 * created so binding needs no further findViewById calls.
 */
package com.lorvono.junk.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final ImageView check;

    public final ImageView getIcon() {
        return this.icon;
    }

    public final ImageView getCheck() {
        return this.check;
    }

    public final TextView getTitle() {
        return this.title;
    }

    /**
     * Throws if the row layout lacks any of the three ids, and the casts fail with
     * ClassCastException if those views are not ImageView or TextView.
     */
    public SelectItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View iconView = view.findViewById(IdRes.itemIcon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View titleView = view.findViewById(IdRes.itemTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View checkView = view.findViewById(IdRes.itemCheck);
        Intrinsics.checkNotNullExpressionValue(checkView, "findViewById(...)");
        this.check = (ImageView) checkView;
    }
}
