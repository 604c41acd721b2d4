/*
 * Shows one row per WhatsApp cleaner category, taken from a list the adapter owns and refills
 * through updateBeans. Each bind sets the icon, title and formatted size. It then applies either
 * an empty style or an active style that loads up to three thumbnail previews with Glide. Taps are
 * forwarded to the callback only for categories that have files.
 */
package app.junk.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvono.junk.app.bean.WhatsAppCleanerBean;

import app.binding.IconRowBinding;
import app.dialog.ViewInflater;
import app.res.DrawableRes;
import app.res.LayoutRes;
import app.util.DimensionUtils;
import storage.scan.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WhatsAppCleanerAdapter extends RecyclerView.Adapter {
    /**
     * Refilled as a whole by updateBeans, which copies the given list into it.
     */
    public final ArrayList<WhatsAppCleanerBean> beans;
    public final Function1<? super WhatsAppCleanerBean, Unit> onClick;

    public WhatsAppCleanerAdapter(Function1<? super WhatsAppCleanerBean, Unit> click) {
        this.onClick = click;
        this.beans = new ArrayList<>();
    }

    public void bindBean(CleanerViewHolder cleanerViewHolder, int position) {
        IconRowBinding binding = IconRowBinding.bind(cleanerViewHolder.itemView);
        Context context = cleanerViewHolder.itemView.getContext();
        WhatsAppCleanerBean bean = this.beans.get(position);
        binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(context, bean.getIcon()));
        binding.contentText.setText(bean.getTittle());
        // Empty category: hide the preview strip, grey the label, show the inactive arrow and
        // show hintText.
        if (bean.getSubFile().isEmpty()) {
            binding.iconLayout.setVisibility(View.GONE);
            binding.tipText.setTextColor(Color.parseColor("#999999"));
            binding.tipText.setText(FileSizeFormatter.formatSize$default(FileSizeFormatter.INSTANCE, Long.valueOf(bean.getSize()), 0, 1, null));
            binding.fifthIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.ic_arrow_inactive));
            binding.hintText.setVisibility(View.VISIBLE);
        } else {
            binding.iconLayout.setVisibility(View.VISIBLE);
            // A recycled row may still hold, or still be loading, earlier images. Clearing all
            // three first keeps old previews from showing on this category.
            Glide.with(context).clear(binding.secondIcon);
            Glide.with(context).clear(binding.thirdIcon);
            Glide.with(context).clear(binding.fourthIcon);
            try {
                RequestOptions baseOptions = new RequestOptions();
                CenterCrop centerCrop = new CenterCrop();
                // One set of options, center-crop followed by corners rounded by 10 dp converted
                // to pixels, is reused for all three previews.
                RequestOptions requestOptions = baseOptions.transform(centerCrop, new RoundedCorners(DimensionUtils.INSTANCE.dpToPxFor(context, 10)));
                Glide.with(context).load(bean.getSubFile().get(0)).apply(requestOptions).into(binding.secondIcon);
                // With two sub files, the second and third icons load and get(2) throws, which is
                // caught below; the fourth icon stays cleared.
                Glide.with(context).load(bean.getSubFile().get(1)).apply(requestOptions).into(binding.thirdIcon);
                Glide.with(context).load(bean.getSubFile().get(2)).apply(requestOptions).into(binding.fourthIcon);
            } catch (Throwable th) {
                // fewer than three previews or a failed load leaves the remaining thumbnails empty
            }
            // The size text uses the same formatting in both branches; only its colour and the
            // arrow differ.
            binding.tipText.setTextColor(Color.parseColor("#F14A45"));
            binding.tipText.setText(FileSizeFormatter.formatSize$default(FileSizeFormatter.INSTANCE, Long.valueOf(bean.getSize()), 0, 1, null));
            binding.fifthIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.ic_arrow_active));
            binding.hintText.setVisibility(View.GONE);
        }
        // The listener is set on every bind, so a recycled row's listener refers to the bean it
        // now shows.
        binding.getRoot().setOnClickListener(view -> onBeanClick(bean, this, view));
    }

    public static final void onBeanClick(WhatsAppCleanerBean whatsAppCleanerBean, WhatsAppCleanerAdapter whatsAppCleanerAdapter, View view) {
        // Empty categories ignore taps, so the callback only ever receives beans with at least one
        // sub file.
        if (whatsAppCleanerBean.getSubFile().isEmpty()) {
            return;
        }
        whatsAppCleanerAdapter.onClick.invoke(whatsAppCleanerBean);
    }

    public final void updateBeans(List<WhatsAppCleanerBean> list) {
        this.beans.clear();
        this.beans.addAll(list);
        // A full refresh, so every visible row rebinds after the list is swapped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBean((CleanerViewHolder) holder, position);
    }

    @Override
    public CleanerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every row; viewType is not used.
        return new CleanerViewHolder(ViewInflater.inflateDefault(ViewInflater.instance, LayoutRes.item_whatsapp_cleaner, parent, false, 2, null));
    }

    public static final class CleanerViewHolder extends RecyclerView.ViewHolder {
        public CleanerViewHolder(View view) {
            super(view);
        }
    }
}
