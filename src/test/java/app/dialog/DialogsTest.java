/*
 * Drives the app's dialogs on a running Robolectric activity. Each test opens a dialog, takes it
 * from ShadowDialog or from the show call's return value, and clicks views by id. It then checks
 * the displayed text and the labels that callbacks appended to calls. The callbacks are Kotlin
 * function types, so each Java lambda returns Unit.INSTANCE.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.junk.app.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Built through setup() so the host is resumed and dialogs can attach to its window.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void deleteConfirmWarnsInRedAndConfirmsOrCancels() {
        ConfirmDeleteDialog.show(host, () -> { calls.add("delete"); return Unit.INSTANCE; });
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned warning = (Spanned) ((TextView) dialog.findViewById(R.id.label_text)).getText();
        // Takes the first colour span; the text it covers must be exactly the warning phrase.
        ForegroundColorSpan red = warning.getSpans(0, warning.length(), ForegroundColorSpan.class)[0];
        assertEquals("cannot be recovered", warning.subSequence(warning.getSpanStart(red), warning.getSpanEnd(red)).toString());
        // value_text acts as the confirm control: it closes the dialog and runs the callback once.
        dialog.findViewById(R.id.value_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("delete"), calls);

        ConfirmDeleteDialog.show(host, () -> { calls.add("again"); return Unit.INSTANCE; });
        // Tapping title_text must not run the second callback, so the list still holds only
        // "delete".
        ShadowDialog.getLatestDialog().findViewById(R.id.title_text).performClick();
        assertEquals(List.of("delete"), calls);
    }

    @Test
    public void fileInfoShowsNameDateSizeAndPath() {
        // A size of 2,000,000 only has to yield a line starting with "size: 2", whatever unit the
        // formatter picks.
        FileInfoDialog.show(host, new FileBean("a.mp4", "/sdcard/a.mp4", 2_000_000L, false, "mp4", 0L, false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("a.mp4", text(dialog, R.id.desc_text));
        assertTrue(text(dialog, R.id.time_text).startsWith("create time: "));
        assertTrue(text(dialog, R.id.detail_text).startsWith("size: 2"));
        assertEquals("path: /sdcard/a.mp4", text(dialog, R.id.tip_text));
    }

    @Test
    public void permissionSheetCloseDeniesAndStartAllows() {
        DialogHelper.INSTANCE.showStoragePermissionDialog(host, null, d -> { calls.add("deny"); return Unit.INSTANCE; },
                d -> { calls.add("allow"); return Unit.INSTANCE; });
        // Closing the first sheet records "deny"; the second sheet is taken from the call's return
        // value.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_icon).performClick();
        Dialog second = DialogHelper.INSTANCE.showStoragePermissionDialog(host, null, d -> { calls.add("deny"); return Unit.INSTANCE; },
                d -> { calls.add("allow"); return Unit.INSTANCE; });
        second.findViewById(R.id.start_button).performClick();
        assertFalse(second.isShowing());
        assertEquals(List.of("deny", "allow"), calls);
    }

    @Test
    public void exitDialogsRunTheirActions() {
        // The count 3 is placed into the description text checked below.
        DialogHelper.INSTANCE.showExitConfirm(host, "App Process", 3, () -> { calls.add("exit"); return Unit.INSTANCE; });
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Exit App Process?", text(confirm, R.id.titleText));
        assertEquals("Leaving with 3 processes active? Consider the ongoing tasks.", text(confirm, R.id.txtDecription));
        confirm.findViewById(R.id.okButton).performClick();
        assertFalse(confirm.isShowing());

        DialogHelper.INSTANCE.showFullscreenExit(host, () -> { calls.add("leave"); return Unit.INSTANCE; });
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.confirm_button).performClick();
        // The confirm button leaves the panel open; only cancel closes it, and by then "leave"
        // appears once, after "exit".
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.cancel_button).performClick();
        assertFalse(panel.isShowing());
        assertEquals(List.of("exit", "leave"), calls);
    }
}
