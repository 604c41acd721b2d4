/*
 * Lists files whose paths arrive as a JSON array in the launching intent, lets the user select
 * them, and deletes the selection after confirmation. setupViews builds an ImageListAdapter with a
 * SelectionListener and fills it from the lazily parsed path list. Selection changes from the
 * adapter or from the select-all toggle update the clean button and the size labels. The clean
 * button shows ConfirmDeleteDialog, whose ConfirmCleanAction runs showAdThen before
 * DeleteSelectedFilesAction. Back presses also pass through showAdThen, with BackPressCloseAction.
 * The binding and the list are lazy, and the adapter field must be set by setupViews before any
 * handler reads it.
 */
package com.lorvono.junk.app.activity.whatsapp;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearRecyclerBinding;
import app.dialog.ConfirmDeleteDialog;
import app.junk.ui.ImageListAdapter;
import app.util.WindowInsetsHelper;

import com.lorvono.junk.app.bean.ImageDataBean;
import com.google.gson.Gson;

import e5.AdHelper;

import storage.scan.BaseActivity;
import storage.scan.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class WhatsAppMessageCleanActivity extends BaseActivity {

    /**
     * Assigned only in setupViews. Every reader checks it for null and throws, so click and
     * selection handlers depend on setupViews having run first.
     */
    public ImageListAdapter adapter;
    /**
     * Parsed on first access, which is the getImageList call in setupViews.
     */
    public final Lazy imageList;
    /**
     * Lazy view binding; the first getValue inflates the layout.
     */
    public final Lazy binding;

    /**
     * Lets code outside this class close the page through closePage.
     */
    public static final void closePageOf(WhatsAppMessageCleanActivity activity) {
        activity.closePage();

    }

    /**
     * DeleteSelectedFilesAction reads the selected paths through this; it returns null until
     * setupViews assigns the field.
     */
    public static final ImageListAdapter getAdapter(WhatsAppMessageCleanActivity activity) {
        return activity.adapter;

    }

    /**
     * Sends the header click through the dispatcher, so it takes the same showAdThen path as a
     * system back press.
     */
    public static final void onBackClick(WhatsAppMessageCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();

    }

    public static final void onSelectAllClick(WhatsAppMessageCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The toggle is flipped first, so isSelected below is the new state. Turning it on selects
        // every item and enables the clean button; turning it off clears the selection and
        // disables the button.
        view.setSelected(!view.isSelected());

        ImageListAdapter imageListAdapter = activity.adapter;
        // This throws if setupViews has not yet assigned the adapter, so the null assignment after
        // it is never reached.
        if (imageListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageListAdapter = null;
        }
        imageListAdapter.selectAll(view.isSelected());

        activity.getBinding().actionText.setEnabled(view.isSelected());

        FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
        ImageListAdapter imageListAdapter2 = activity.adapter;
        if (imageListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageListAdapter2 = null;
        }
        // The formatted size is split on a space, so it must contain one or get(1) throws. For
        // example, a text "12.5 MB" puts "12.5" in titleView and "MB" in footerView.
        String format = FileSizeFormatter.formatSize$default(fileSizeFormatter, imageListAdapter2.getSelectedSize(), 0, 1, null);
        activity.getBinding().titleView.setText(StringsKt.split(format, new String[]{" "}, false, 0).get(0));
        activity.getBinding().footerView.setText(StringsKt.split(format, new String[]{" "}, false, 0).get(1));

    }

    public static final void onCleanClick(WhatsAppMessageCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Nothing is deleted here. ConfirmCleanAction runs only on confirmation and passes true to
        // showAdThen before DeleteSelectedFilesAction runs.
        ConfirmDeleteDialog.INSTANCE.show(activity, new ConfirmCleanAction(activity));

    }

    /**
     * The constructor only wires up the two lazies; it reads neither the intent nor the layout
     * inflater until each value is first accessed.
     */
    public WhatsAppMessageCleanActivity() {
        // Reads the JSON array of file paths passed in the launching intent
        final class PathListProvider extends Lambda implements Function0 {
            PathListProvider() {
                super(0);
            }

            @Override
            public final List invoke() {
                BaseBundle extras = getIntent().getExtras();
                // Without extras or without the "PathList" key, json is null. Gson returns null
                // for null input, so checkNotNull then throws and the activity needs this extra.
                String json = extras != null ? extras.getString("PathList") : null;
                String[] paths = new Gson().fromJson(json, String[].class);
                Intrinsics.checkNotNull(paths);
                // For example, the JSON ["/a.jpg","/b.jpg"] gives an array of length 2 and so two
                // beans, in the same order.
                ArrayList<ImageDataBean> list = new ArrayList<>(paths.length);
                for (String path : paths) {
                    // Only the path is given; the other three bean fields get their declared
                    // defaults.
                    list.add(new ImageDataBean(path, null, 0L, false));
                }
                return list;
            }
        }
        this.imageList = LazyKt.lazy(new PathListProvider());

        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public final LinearRecyclerBinding invoke() {
                // Inflation waits for the first getBinding call, because the activity's layout
                // inflater comes from its window and that is not yet attached during construction.
                LinearRecyclerBinding inflated = LinearRecyclerBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                return inflated;
            }
        }
        this.binding = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public void setupListeners() {
        getBinding().firstContainer.setOnClickListener(view -> onBackClick(this, view));
        final OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        final class BackPressCallback extends Lambda implements Function1 {
            public final void invoke(OnBackPressedCallback callback) {
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // Whether ads are enabled is passed as showAdThen's flag, and closing the page runs
                // through it.
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled(), new BackPressCloseAction(WhatsAppMessageCleanActivity.this));

            }
            BackPressCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((OnBackPressedCallback) obj);
                return Unit.INSTANCE;

            }
        }
        // The null owner ties the callback to no lifecycle, and true enables it at once. It
        // therefore intercepts every back press, and the page closes only through
        // BackPressCloseAction.
        OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, new BackPressCallback());
        getBinding().thirdLayout.setOnClickListener(view -> onSelectAllClick(this, view));
        getBinding().actionText.setOnClickListener(view -> onCleanClick(this, view));
    }

    @Override
    public void setupViews() {
        WindowInsetsHelper.INSTANCE.setLightStatusBar(this, true);
        AdHelper adHelper = AdHelper.INSTANCE;
        FrameLayout adContainer = getBinding().secondContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "idFlAd");
        AdHelper.showNativeAd$default(adHelper, this, adContainer, 0, false, false, 28, null);

        BaseBundle extras = getIntent().getExtras();
        // A missing extra becomes an empty title, which takes the grid branch below.
        String title = extras != null ? extras.getString("Tittle") : null;
        if (title == null) {
            title = "";
        }
        getBinding().subtitleView.setText(title);

        boolean isAudioList = true;
        // Only the exact text "Audio Messages" gives a single-column list and tells the adapter it
        // holds audio; any other title gives a three-column grid.
        if (Intrinsics.areEqual(title, "Audio Messages")) {
            getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            getBinding().listView.setLayoutManager(new GridLayoutManager(this, 3));
            isAudioList = false;
        }

        // Called by the adapter whenever the selection changes
        final class SelectionListener extends Lambda implements Function1 {
            SelectionListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * allSelected is mirrored onto the select-all toggle. Unlike onSelectAllClick, the
             * clean button is enabled whenever at least one path is selected, even if not all are.
             */
            public final void invoke(boolean allSelected) {
                getBinding().thirdLayout.setSelected(allSelected);
                View button = getBinding().actionText;
                ImageListAdapter imageListAdapter = adapter;
                if (imageListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    imageListAdapter = null;
                }
                button.setEnabled(!imageListAdapter.getSelectedPaths().isEmpty());

                FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
                ImageListAdapter imageListAdapter2 = adapter;
                if (imageListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    imageListAdapter2 = null;
                }
                String format = FileSizeFormatter.formatSize$default(fileSizeFormatter, imageListAdapter2.getSelectedSize(), 0, 1, null);
                getBinding().titleView.setText(StringsKt.split(format, new String[]{" "}, false, 0).get(0));
                getBinding().footerView.setText(StringsKt.split(format, new String[]{" "}, false, 0).get(1));
            }
        }

        // The field is assigned before the adapter is attached and filled, since the listener and
        // every handler read it back from the field.
        this.adapter = new ImageListAdapter(isAudioList, new SelectionListener());
        RecyclerView recyclerView = getBinding().listView;
        ImageListAdapter imageListAdapter = this.adapter;
        if (imageListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageListAdapter = null;
        }
        recyclerView.setAdapter(imageListAdapter);
        ImageListAdapter imageListAdapter2 = this.adapter;
        if (imageListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageListAdapter2 = null;
        }
        // setItems is called after setAdapter, so the RecyclerView is already bound when the items
        // arrive.
        imageListAdapter2.setItems(getImageList());

    }

    @Override
    public LinearRecyclerBinding getBinding() {
        // The first call inflates the layout, and later calls return the same binding.
        return (LinearRecyclerBinding) this.binding.getValue();

    }

    public final List getImageList() {
        // The first call may throw if the "PathList" extra is missing, as described in
        // PathListProvider.
        return (List) this.imageList.getValue();

    }

}
