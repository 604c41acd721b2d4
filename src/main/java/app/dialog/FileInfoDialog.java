/*
 * Shows a dialog with a FileBean's name, creation date, human-readable size and path. It uses a
 * fixed width from a dimension resource, a wrapped height and a transparent window background. The
 * method sets no click listeners; touching outside closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.binding.CardStatsBinding;
import app.res.DimenRes;

import com.lorvono.junk.app.bean.FileBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfoDialog {

    public static final FileInfoDialog instance = new FileInfoDialog();

    public static void show(Context context, FileBean fileBean) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileBean, "fileBean");
        CardStatsBinding binding = CardStatsBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The size is written into the window's attributes object and pushed back with
        // setAttributes after show(), so it applies to the dialog already on screen. A null window
        // skips sizing.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        if (lp != null) lp.width = context.getResources().getDimensionPixelOffset(DimenRes.info_dialog_width);
        if (lp != null) lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window2 = dialog.getWindow();
        if (window2 != null) window2.setAttributes(lp);

        Window window3 = dialog.getWindow();
        if (window3 != null) window3.setBackgroundDrawableResource(android.R.color.transparent);

        binding.descText.setText(fileBean.getName());

        // The pattern has no explicit locale, so month abbreviations follow the device's default
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        // getTime() holds MediaStore seconds; Date(long) takes milliseconds.
        String dateStr = format.format(new Date(fileBean.getTime() * 1000));
        binding.timeText.setText("create time: " + dateStr);

        // formatFileSize turns the raw byte count into a short string in units such as KB or MB,
        // formatted for the context's locale.
        String sizeStr = Formatter.formatFileSize(context, fileBean.getSize());
        binding.detailText.setText("size: " + sizeStr);

        binding.tipText.setText("path: " + fileBean.getPath());
    }
}
