/*
 * Shows a flat list of PhotoBean entries. Header entries (any type other than TYPE_PHOTO) start
 * each date group, and photo entries follow them. A check state for each list position is kept in
 * checkedStates. Photo rows carry a checkbox. Header rows show a date and a SELECT ALL / DESELECT
 * ALL action that sets every entry with that date at once. Changes to photo states are reported to
 * the ResultListener through onStatus. Header states live only in the map, and each header's label
 * is derived from its entry there. setItems replaces the list and clears the map, since the map's
 * keys are positions in the list.
 */
package app.gallery;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import app.res.R;

public final class SelectionAdapter extends RecyclerView.Adapter {
    /**
     * Keys are list positions (Integer) and values are whether that position is checked. Both
     * header and photo positions are stored, and a missing key is treated as unchecked when
     * binding.
     */
    public HashMap checkedStates;
    public final int headerViewType;
    public final ResultListener listener;
    public final int itemViewType;
    /**
     * The adapter owns this list. setItems copies entries into it instead of keeping the caller's
     * list.
     */
    public List items;

    public SelectionAdapter(ResultListener mListener) {
        Intrinsics.checkNotNullParameter(mListener, "mListener");

        // The two view type values only need to differ from each other, since getItemViewType and
        // onCreateViewHolder compare against them.
        this.headerViewType = 10081;
        this.itemViewType = 10082;
        this.items = new ArrayList();
        this.checkedStates = new HashMap();
        this.listener = mListener;
    }

    public final List getItemList() {
        return this.items;
    }

    /**
     * Returns true only if the map has as many entries as there are items and none of them is
     * false. For example, 5 items with 4 stored entries gives false even if all 4 are true. An
     * empty list with an empty map gives true, because 0 equals 0 and the loop is skipped.
     */
    public final boolean isAllChecked() {
        boolean allChecked = false;
        if (this.checkedStates.size() == getItemCount()) {
            Map map = this.checkedStates;
            if (!map.isEmpty()) {
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                        return allChecked;
                    }
                }
            }
            allChecked = true;
        }
        return allChecked;
    }

    /**
     * Writes the state for every position, headers included, so each header's label follows on the
     * next bind. Only photo entries are reported through onStatus. One range refresh at the end
     * redraws every row.
     */
    public final void setAllChecked(boolean allChecked) {
        int i = 0;
        for (int itemCount = getItemCount();
             i < itemCount; i++) {
            this.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(allChecked));

            PhotoBean imgLocal = (PhotoBean) this.items.get(i);
            if (imgLocal.getType() == MediaQuery.TYPE_PHOTO) {
                listener.onStatus(allChecked, imgLocal);
            }
        }

        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Clearing and refilling keeps the same list object that getItemList returns. The map is
     * cleared because its keys were positions in the old list.
     */
    public final void setItems(List mList) {
        Intrinsics.checkNotNullParameter(mList, "mList");

        List list = this.items;
        if (list != null) {
            list.clear();
        }
        List list2 = this.items;
        if (list2 != null) {
            list2.addAll(mList);
        }
        this.checkedStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Only TYPE_PHOTO entries get the item layout. Every other type is bound as a header.
     */
    @Override
    public int getItemViewType(int position) {
        return ((PhotoBean) this.items.get(position)).getType()
                                        == MediaQuery.TYPE_PHOTO ? this.itemViewType : this.headerViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        PhotoBean holderItem = (PhotoBean) this.items.get(
                position);

        String label = "SELECT ALL";

        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Boolean.TRUE.equals treats a missing key (null) as unchecked. The box already has
            // its change listener, so setChecked can call handleCheckChange whenever the bound
            // value differs from the box's current state.
            itemHolder.getCheckBox()
                .setChecked(Boolean.TRUE.equals(this.checkedStates.get(
                    Integer.valueOf(position))));
            Glide.with(itemHolder.getImageView().getContext()).load(
                    holderItem.getPath()).into(itemHolder.getImageView());
            itemHolder.getTitleView().setText(holderItem.getWhRatio());
            itemHolder.getSubtitleView().setText(holderItem.getSizeText());
            return;
        }
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.getTitleView().setText(holderItem.getDate());
            TextView actionView = headerHolder.getActionView();
            // A header's label comes from that header's own map entry: DESELECT ALL when it is
            // true, and SELECT ALL when it is false or missing.
            if (Intrinsics.areEqual(this.checkedStates.get(
                    Integer.valueOf(position)),
                    Boolean.valueOf(true))) {
                label = "DESELECT ALL";
            }
            actionView.setText(label);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any viewType other than headerViewType gets the photo row layout and an ItemHolder.
        if (viewType == this.headerViewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View inflatedView = inflater.inflate(R.layout.item_photo_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflatedView, "inflate(...)");
            return new HeaderHolder(inflatedView);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflatedView = inflater.inflate(R.layout.item_photo, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflate(...)");
        return new ItemHolder(inflatedView);
    }



    /**
     * An inner, non-static class, so its listener lambdas can pass the enclosing adapter as
     * SelectionAdapter.this.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final RoundedImageView imageView;
        public final TextView titleView;
        public final  TextView subtitleView;

        public ItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View findViewById = itemView.findViewById(R.id.cb_select);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.checkBox = (CheckBox) findViewById;
            View findViewById2 = itemView.findViewById(R.id.iv_image);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.imageView = (RoundedImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_subtitle);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.subtitleView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.titleView = (TextView) findViewById4;


            //set imageSize
            ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
            // Sets the image height to the column width from ScreenUtils, for example 324 px on a
            // 1080 px screen at density 3.
            params.height = ScreenUtils.INSTANCE.columnWidth(itemView.getContext());
            this.imageView.setLayoutParams(params);


            // A tap anywhere on the row is routed to the checkbox, so the row and the box toggle
            // the same state.
            itemView.setOnClickListener(view -> {
                handleItemClick(this, SelectionAdapter.this, view);
            });


            // Fires on every checked change, whether from a user tap, performClick or setChecked
            // during binding.
            CompoundButton.OnCheckedChangeListener checkChangeListener = (compoundButton, checked) -> {
                handleCheckChange(this, SelectionAdapter.this, compoundButton, checked);
            };
            checkBox.setOnCheckedChangeListener(checkChangeListener);
        }

        public final CheckBox getCheckBox() {
            return checkBox;
        }

        public final RoundedImageView getImageView() {
            return imageView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getSubtitleView() {
            return subtitleView;
        }


        /**
         * Toggles the checkbox and then refreshes the date group's header row, so that its SELECT
         * ALL / DESELECT ALL label is redrawn from the updated map.
         */
        public static final void handleItemClick(ItemHolder holder, SelectionAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(adapter, "adapter");

            // performClick toggles the box and fires its change listener synchronously.
            // handleCheckChange has therefore already stored the photo's and header's states
            // before the header row is refreshed below.
            holder.checkBox.performClick();
            if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < SelectionAdapter.getItems(adapter).size()) {
                PhotoBean holderItem = (PhotoBean) SelectionAdapter.getItems(adapter).get(
                        holder.getAdapterPosition());
                // Find the header of this item's date group and refresh it
                Iterator iterator = SelectionAdapter.getItems(adapter).iterator();
                // i ends as the index of the first header (type 1) with this photo's date, or -1
                // if none matches. It is then passed to notifyItemChanged.
                int i = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    PhotoBean entry = (PhotoBean) iterator.next();
                    if (entry.getType() == MediaQuery.TYPE_DATE_HEADER && TextUtils.equals(
                            holderItem.getDate(), entry.getDate())) {
                        break;
                    }
                    i++;
                }
                adapter.notifyItemChanged(i);
            }
        }


        /**
         * Stores the new state at the holder's current position and reports it through onStatus.
         * It then recomputes the state of the date group's header from the states of the group's
         * photos.
         */
        public static final void handleCheckChange(ItemHolder holder, SelectionAdapter adapter, CompoundButton compoundButton, boolean checked) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(adapter, "adapter");

            if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < SelectionAdapter.getItems(adapter).size()) {
                PhotoBean holderItem = (PhotoBean) SelectionAdapter.getItems(adapter).get(
                        holder.getAdapterPosition());
                // The key is the current adapter position, matching the positions onBindViewHolder
                // uses for lookups.
                SelectionAdapter.getCheckedStates(adapter).put(Integer.valueOf(holder.getAdapterPosition()),
                        Boolean.valueOf(checked));
                SelectionAdapter.getListener(adapter).onStatus(checked, holderItem);
                ArrayList positions = new ArrayList();
                // A photo with no date is compared as "" when collecting its group.
                String date = holderItem != null ? holderItem.getDate() : null;
                if (date == null) {
                    date = "";
                }

                List items = SelectionAdapter.getItems(adapter);
                if (items != null) {
                    int i = 0;
                    for (Object obj : items) {
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        PhotoBean photoBean = (PhotoBean) obj;
                        // Only photo entries with the same date are collected, so positions lists
                        // the group's photo indices in ascending order.
                        if (photoBean.getType() == MediaQuery.TYPE_PHOTO && TextUtils.equals(photoBean.getDate(), date)) {
                            positions.add(Integer.valueOf(i));
                        }
                        i++;
                    }
                }

                // The group header is checked only if every item of the date group is checked
                IntRange groupRange = new IntRange(
                        ((Number) CollectionsKt.first(positions)).intValue(),
                        ((Number) CollectionsKt.last(positions)).intValue());
                // Checks every index from the first to the last collected position, inclusive. For
                // example, photos at 3, 4 and 5 give the range 3..5. If 4 is unchecked or absent
                // (getOrDefault returns false), groupChecked becomes false and the loop stops.
                boolean groupChecked = true;

                Iterator rangeIterator = groupRange.iterator();
                while (true) {
                    if (!rangeIterator.hasNext()) {
                        break;
                    }
                    int position = ((IntIterator) rangeIterator).nextInt();
                    Map checkedStates = SelectionAdapter.getCheckedStates(adapter);

                    Boolean defaultVal = false;
                    Object orDefault = checkedStates.getOrDefault(Integer.valueOf(position), defaultVal);
                    Intrinsics.checkNotNullExpressionValue(orDefault, "getOrDefault(...)");


                    if (!((Boolean) orDefault).booleanValue()) {
                        groupChecked = false;
                        break;
                    }
                }
                // The header's state is stored one slot before the group's first photo. For
                // example, a first photo at 3 writes key 2. This relies on the header sitting
                // directly before its photos. The header row is not redrawn here; handleItemClick
                // does that.
                SelectionAdapter.getCheckedStates(adapter).put(Integer.valueOf(
                        (((Number) CollectionsKt.first(positions)).intValue() - 1)),
                        groupChecked);
            }
        }
    }


    /**
     * An inner class, so its click lambda can reach the enclosing adapter.
     */
    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView actionView;
        public final TextView titleView;


        public HeaderHolder(View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.tv_select_all);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.actionView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.titleView = (TextView) findViewById2;


            // Set click listener for the header
            actionView.setOnClickListener(view -> {
                handleHeaderClick(this, SelectionAdapter.this, view);
            });
        }

        public final TextView getActionView() {
            return actionView;
        }

        public final TextView getTitleView() {
            return titleView;
        }



        /**
         * The header's current label decides the direction: DESELECT ALL means uncheck, and
         * anything else means check. Every entry with the header's date is set that way, the
         * header included, and only photos are reported. The label then flips and all rows are
         * refreshed. Example: header at 2 with date D, photos at 3 and 4 with D, label SELECT ALL.
         * Keys 2, 3 and 4 become true, onStatus(true) fires twice, and the label becomes DESELECT
         * ALL.
         */
        public static final void handleHeaderClick(HeaderHolder holder, SelectionAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(adapter, "adapter");

            // The label is read before anything changes, so both the loop and the flip below use
            // the state the user saw.
            CharSequence text = holder.actionView.getText();
            if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < SelectionAdapter.getItems(adapter).size()) {
                PhotoBean holderItem = (PhotoBean) SelectionAdapter.getItems(adapter).get(
                        holder.getAdapterPosition());
                String date = holderItem != null ? holderItem.getDate() : null;

                List items = SelectionAdapter.getItems(adapter);
                if (items != null) {
                    int i = 0;
                    for (Object obj : items) {
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        PhotoBean photoBean = (PhotoBean) obj;
                        if (TextUtils.equals(photoBean.getDate(), date)) {
                            // Recomputed for each match, but since text does not change inside the
                            // loop, every entry of the date gets the same value.
                            boolean allSelected = !TextUtils.equals("DESELECT ALL", text);
                            SelectionAdapter.getCheckedStates(adapter).put(Integer.valueOf(i),
                                    Boolean.valueOf(allSelected));
                            if (photoBean.getType() == MediaQuery.TYPE_PHOTO) {
                                SelectionAdapter.getListener(adapter).onStatus(allSelected,
                                        photoBean);
                            }
                        }
                        i++;
                    }
                }
                holder.actionView.setText(Intrinsics.areEqual(text, "DESELECT ALL") ? "SELECT ALL" : "DESELECT ALL");
                List items2 = SelectionAdapter.getItems(adapter);
                // The whole list is redrawn, so every photo checkbox and header label is rebound
                // from the updated map.
                adapter.notifyItemRangeChanged(0, items2 != null ? items2.size() : 0);
            }
        }


    }


    /**
     * These static accessors give the holders' static handlers the adapter's list, state map and
     * listener.
     */
    public static final List getItems(SelectionAdapter adapter) {
        return adapter.items;
    }

    public static final HashMap getCheckedStates(SelectionAdapter adapter) {
        return adapter.checkedStates;
    }

    public static final ResultListener getListener(SelectionAdapter adapter) {
        return adapter.listener;
    }



}
