/*
 * Tests the large-file screens against files written to disk and rows added to the fake media
 * index. It covers listing, the type, size and age filters, the detail dialog's date, deletion,
 * and thumbnail binding when a row is reused. setUp adds five index rows, of which only movie.mp4
 * (60 MB plus one byte, 400 days old) and archive.zip (12 MB, one day old) are expected in the
 * list. Filters are applied by tapping an option in the popup that the filter's button opens.
 */
package com.lorvono.junk.app.activity.largefile;

import static com.lorvono.junk.app.activity.TestDevice.await;
import static com.lorvono.junk.app.activity.TestDevice.className;
import static com.lorvono.junk.app.activity.TestDevice.confirmDelete;
import static com.lorvono.junk.app.activity.TestDevice.file;
import static com.lorvono.junk.app.activity.TestDevice.idle;
import static com.lorvono.junk.app.activity.TestDevice.indexed;
import static com.lorvono.junk.app.activity.TestDevice.laidOut;
import static com.lorvono.junk.app.activity.TestDevice.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityLargeFileCleanBinding;
import app.res.R;
import app.res.DrawableRes;

import com.bumptech.glide.Glide;

import com.lorvono.junk.app.activity.FakeMediaStore;
import com.lorvono.junk.app.activity.TestDevice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LargeFileCleanerTest {
    /**
     * MB is binary, 1024 × 1024 = 1048576 bytes. DAY is counted in seconds because the index dates
     * are in seconds.
     */
    private static final long MB = 1024 * 1024;
    private static final long DAY = 24 * 60 * 60;
    /**
     * now is in seconds, matching DAY. The seeded dates and the expected dialog date are both
     * derived from it.
     */
    private final long now = System.currentTimeMillis() / 1000;
    private File movie;
    private File archive;

    @Before
    public void setUp() throws IOException {
        TestDevice.setUp();
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The extra byte keeps movie.mp4 strictly above 60 MB, so it still passes the "larger than
        // 50 MB" size filter. The size written to disk and the size indexed are kept equal.
        movie = indexed(file(new File(download, "movie.mp4"), 60 * MB + 1), 60 * MB + 1,
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, now - 400 * DAY);
        archive = indexed(file(new File(download, "archive.zip"), 12 * MB), 12 * MB,
                MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now - DAY);
        // exactly 10 MB, small, and a row whose file is gone: none is listed
        indexed(file(new File(download, "exact.bin"), 10 * MB), 10 * MB, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now);
        indexed(file(new File(download, "small.txt"), MB), MB, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now);
        // gone.mp4 is indexed but never written. At 90 MB it would pass every size filter, so only
        // the missing file keeps it off the list.
        indexed(new File(download, "gone.mp4"), 90 * MB, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, now);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Names are read in adapter order, so each returned list also checks the sort order.
            names.add(((TextView) row(list, i).findViewById(R.id.name_view)).getText().toString());
        }
        return names;
    }

    /** Opens a filter popup and taps one of its options. */
    private static void filter(View filterButton, int option) {
        filterButton.performClick();
        // The popup's content is laid out first so its option list has row views that can be
        // clicked.
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        row(popup.findViewById(R.id.recycler_view), option).performClick();
    }

    @Test
    public void theAnimationLeadsToTheList() {
        LargeFileAnimationActivity activity = Robolectric.buildActivity(LargeFileAnimationActivity.class).setup().get();
        idle(5600);
        assertEquals(LargeFileCleanActivity.class.getName(), className(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void largeFilesAreListedFilteredShownAndDeleted() {
        LargeFileCleanActivity activity = Robolectric.buildActivity(LargeFileCleanActivity.class).setup().get();
        ActivityLargeFileCleanBinding binding = activity.getBinding();
        // The loading view turning GONE marks the end of the query. Polling for it avoids reading
        // the list early.
        await(() -> binding.viewLoading.getVisibility() == View.GONE);
        // the media query ran off the main thread
        assertFalse(FakeMediaStore.lastQueryOnMain);
        assertEquals(List.of("movie.mp4", "archive.zip"), names(binding.rvFiles));

        filter(binding.llType, 2); // Video
        assertEquals("Video", binding.tvType.getText().toString());
        assertEquals(List.of("movie.mp4"), names(binding.rvFiles));

        row(binding.rvFiles, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the row's MediaStore seconds are shown as its date, not as milliseconds after 1970
        String created = new java.text.SimpleDateFormat("MMM dd, yyyy").format(new java.util.Date((now - 400 * DAY) * 1000));
        assertEquals("create time: " + created, ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.time_text)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        row(binding.rvFiles, 0).findViewById(R.id.click_view).performClick();
        assertTrue(binding.tvDelete.isEnabled());
        // The label counts decimal megabytes. 60 × 1048576 + 1 = 62914561 bytes, which divided by
        // 1000000 gives 62.91.
        assertEquals("DELETE 62.91 MB", binding.tvDelete.getText().toString());
        binding.tvDelete.performClick();
        confirmDelete();
        // Only the selected movie is removed; the unselected archive stays on disk.
        assertFalse(movie.exists());
        assertTrue(archive.exists());
        // The Video filter is still active, and only the movie matched it, so the list empties,
        // the empty view shows and the button turns off.
        assertEquals(0, binding.rvFiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.llEmpty.getVisibility());
        assertFalse(binding.tvDelete.isEnabled());
    }

    @Test
    public void aRowBoundAgainBeforeItsThumbnailLoadsShowsTheNewFilesIcon() throws IOException {
        // An 11 MB picture passes the 10 MB threshold and is expected third in the list.
        File picture = file(TestDevice.image("Download/", "picture.png", now, TestDevice.STRIPES), 11 * MB);
        ActivityLargeFileCleanBinding binding = Robolectric.buildActivity(LargeFileCleanActivity.class).setup().get().getBinding();
        await(() -> binding.viewLoading.getVisibility() == View.GONE);
        assertEquals(List.of("movie.mp4", "archive.zip", "picture.png"), names(binding.rvFiles));

        // the picture's row is reused for the archive while the picture still loads
        RecyclerView.ViewHolder reused = binding.rvFiles.findViewHolderForAdapterPosition(2);
        // The holder that showed the picture at position 2 is bound to the archive at position 1.
        // An empty payload list asks for a full bind.
        binding.rvFiles.getAdapter().onBindViewHolder(reused, 1, new ArrayList<>());
        // A separate ImageView loads the same picture with Glide so the test knows when that load
        // has finished. The 64 × 64 layout gives Glide a target size.
        ImageView loaded = new ImageView(RuntimeEnvironment.getApplication());
        loaded.layout(0, 0, 64, 64);
        Glide.with(loaded).load(picture.getPath()).into(loaded);
        await(() -> loaded.getDrawable() != null);
        // A further 500 ms allow any late delivery to reach the reused row. The row must still
        // show the zip icon, not the picture.
        idle(500);
        ImageView icon = reused.itemView.findViewById(R.id.iv_icon);
        assertEquals(DrawableRes.ic_zip, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sizeAndAgeFiltersAndTheSelectionTheyHide() {
        ActivityLargeFileCleanBinding binding = Robolectric.buildActivity(LargeFileCleanActivity.class).setup().get().getBinding();
        await(() -> binding.viewLoading.getVisibility() == View.GONE);
        filter(binding.llSize, 1); // larger than 50 MB
        assertEquals(List.of("movie.mp4"), names(binding.rvFiles));
        filter(binding.llSize, 0); // larger than 10 MB
        filter(binding.llTime, 1); // modified within the last week (MediaStore dates are in seconds)
        assertEquals(List.of("archive.zip"), names(binding.rvFiles));
        filter(binding.llTime, 0);

        // a selected file the filter hides is not deleted, and the button no longer counts it
        row(binding.rvFiles, 0).findViewById(R.id.click_view).performClick();
        assertTrue(binding.tvDelete.isEnabled());
        // Row 0 is movie.mp4, the file just selected. Archives hides it, so the button drops its
        // count and turns off. Returning to all types turns it back on, because the selection was
        // kept.
        filter(binding.llType, 5); // Archives
        assertEquals("DELETE", binding.tvDelete.getText().toString());
        assertFalse(binding.tvDelete.isEnabled());
        filter(binding.llType, 0);
        assertTrue(binding.tvDelete.isEnabled());
    }
}
