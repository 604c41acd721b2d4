/*
 * Shows a delete confirmation dialog with a colored warning phrase, and runs the caller's callback
 * only when the confirm view is tapped. show() inflates CardTextBinding, sizes the window to a
 * dimension-resource width and a wrapped height on a transparent background, and wires two views:
 * valueText confirms and titleText cancels. Cancelling or touching outside only closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.binding.CardTextBinding;
import app.res.DimenRes;
import app.res.ColorRes;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteDialog {

    public static final ConfirmDeleteDialog INSTANCE = new ConfirmDeleteDialog();

    public static void show(Context context, Function0 click) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(click, "click");
        CardTextBinding binding = CardTextBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Sizing happens after show(). The attributes object is edited and written back with
        // setAttributes so the change reaches the visible window; a null window skips it.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        // The width comes from a dimension resource.
        if (lp != null) lp.width = context.getResources().getDimensionPixelOffset(DimenRes.confirm_dialog_width);
        if (lp != null) lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window2 = dialog.getWindow();
        if (window2 != null) window2.setAttributes(lp);

        Window window3 = dialog.getWindow();
        // A transparent window background replaces the default dialog background, so only the
        // inflated layout is drawn.
        if (window3 != null) window3.setBackgroundDrawableResource(android.R.color.transparent);

        // Highlight the 19 characters starting at "cannot"
        String text = "Selected files cannot be recovered after deleting, continue anyway?";
        String keyword = "cannot";

        SpannableString spannableString = new SpannableString(text);
        // Here indexOf gives 15, so the span runs from 15 to 34 and covers exactly the phrase
        // "cannot be recovered". If the keyword is missing, no color is applied.
        int startIndex = text.indexOf(keyword);
        if (startIndex != -1) {
            int endIndex = startIndex + 19;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(context, ColorRes.delete_warning)
            );
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.labelText.setText(spannableString);

        // Confirm dismisses before invoking click, so the callback runs once the dialog is already
        // closing.
        binding.valueText.setOnClickListener(view -> onConfirmClick(dialog, click, view));
        binding.titleText.setOnClickListener(view -> onCancelClick(dialog, view));
    }

    public static final void onConfirmClick(AlertDialog dialog, Function0 click, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(click, "$click");
        dialog.dismiss();
        click.invoke();
    }

    public static final void onCancelClick(AlertDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
