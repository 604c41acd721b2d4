/*
 * Checks the messaging-media cleaner under Android/media. It covers the animation's hand-off,
 * sizes summed per kind of media, a per-kind list where ticked files are deleted, and select-all
 * followed by leaving with back. Files are made by write with chosen leading bytes, since images
 * and videos are recognised by their content. The list screen takes its title and paths as Intent
 * extras, which messages builds directly, and after a delete it opens the shared result screen and
 * finishes.
 */
package com.lorvono.junk.app.activity.whatsapp;

import static com.lorvono.junk.app.activity.TestDevice.await;
import static com.lorvono.junk.app.activity.TestDevice.className;
import static com.lorvono.junk.app.activity.TestDevice.confirmDelete;
import static com.lorvono.junk.app.activity.TestDevice.idle;
import static com.lorvono.junk.app.activity.TestDevice.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import app.binding.FrameRecyclerBinding;
import app.binding.LinearRecyclerBinding;
import app.res.R;

import com.google.gson.Gson;
import com.lorvono.junk.app.activity.ResultActivity;
import com.lorvono.junk.app.activity.TestDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppCleanerTest {
    /**
     * Media root, set in setUp after TestDevice.setUp has prepared storage.
     */
    private File media;

    @Before
    public void setUp() {
        TestDevice.setUp();
        media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media");
    }

    /** A file that starts with the given header bytes, padded to the length. */
    private File write(String path, int length, int... header) throws IOException {
        File file = new File(media, path);
        file.getParentFile().mkdirs();
        // The array starts zero-filled, so every byte after the header is zero. A header longer
        // than the length would overrun the array.
        byte[] bytes = new byte[length];
        for (int i = 0; i < header.length; i++) {
            bytes[i] = (byte) header[i];
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static Intent messages(String title, File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        // The extra keys are spelled as the list screen reads them, and the paths go in as one
        // JSON array string.
        return new Intent().putExtra("Tittle", title).putExtra("PathList", new Gson().toJson(paths));
    }

    @Test
    public void theAnimationLeadsToTheCleaner() {
        WhatsAppCleanerAnimationActivity activity = Robolectric.buildActivity(WhatsAppCleanerAnimationActivity.class).setup().get();
        // 5600 ms of idle covers the animation before the cleaner is started.
        idle(5600);
        assertEquals(WhatsAppCleanerActivity.class.getName(), className(TestDevice.nextStarted(activity)));
    }

    @Test
    public void mediaIsSummedByKindAndTheChosenFilesDeleted() throws IOException {
        File jpeg = write("WhatsApp Images/IMG-1.jpg", 1000, 0xFF, 0xD8, 0xFF, 0xE0);
        File png = write("WhatsApp Images/Sent/IMG-2.png", 3000, 0x89, 0x50, 0x4E, 0x47);
        // counted by content, not by name: neither of these is a picture or a video
        write("WhatsApp Images/notes.txt", 500);
        // VID-0 has no header, so like notes.txt it is all zeros and left out.
        write("WhatsApp Video/VID-0.mp4", 700);
        write("WhatsApp Video/VID-1.mp4", 2048, 0, 0, 0, 0x18, 0x66, 0x74, 0x79, 0x70);
        // The audio file has no header at all yet is counted, so only images and videos are judged
        // by content.
        write("WhatsApp Audio/AUD-1.mp3", 1024);

        WhatsAppCleanerActivity cleaner = Robolectric.buildActivity(WhatsAppCleanerActivity.class).setup().get();
        FrameRecyclerBinding binding = cleaner.getBinding();
        // Sizing runs in the background, and the title fills in once it ends.
        await(() -> binding.titleView.length() > 0);
        // 2048 + (1000 + 3000) + 1024 = 7072 bytes, and 7072 / 1024 is about 6.9 KB.
        assertEquals("6.9", binding.titleView.getText().toString());
        assertEquals("KB", binding.footerView.getText().toString());
        // The rows are video, image and audio. 2048 B shows as 2.0 KB and 4000 B as 3.9 KB, while
        // 1024 B stays in bytes, so the unit steps up only above 1024.
        String[] sizes = {"2.0 KB", "3.9 KB", "1024.0 B"};
        for (int i = 0; i < 3; i++) {
            assertEquals(sizes[i], ((TextView) row(binding.listView, i).findViewById(R.id.tip_text)).getText().toString());
        }

        row(binding.listView, 1).performClick();
        Intent next = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(WhatsAppMessageCleanActivity.class.getName(), className(next));
        assertEquals("Image Messages", next.getStringExtra("Tittle"));
        // The Intent carries the image paths in the order they were found.
        assertArrayEquals(new String[]{jpeg.getPath(), png.getPath()}, new Gson().fromJson(next.getStringExtra("PathList"), String[].class));

        WhatsAppMessageCleanActivity list = Robolectric.buildActivity(WhatsAppMessageCleanActivity.class, next).setup().get();
        LinearRecyclerBinding listBinding = list.getBinding();
        assertEquals("Image Messages", listBinding.subtitleView.getText().toString());
        assertFalse(listBinding.actionText.isEnabled());
        row(listBinding.listView, 0).performClick();
        assertTrue(listBinding.actionText.isEnabled());
        // One 1000-byte file is ticked; being under 1024, it shows in bytes.
        assertEquals("1000.0", listBinding.titleView.getText().toString());
        listBinding.actionText.performClick();
        // confirmDelete answers the dialog that the action opens.
        confirmDelete();
        assertFalse(jpeg.exists());
        assertTrue(png.exists());
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), className(result));
        assertEquals("WhatsApp Cleaner", result.getStringExtra("from"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aRowBoundAgainForAnEmptyKindShowsItsZeroSize() throws IOException {
        write("WhatsApp Audio/AUD-1.mp3", 1024);
        FrameRecyclerBinding binding = Robolectric.buildActivity(WhatsAppCleanerActivity.class).setup().get().getBinding();
        await(() -> binding.titleView.length() > 0);
        View audio = row(binding.listView, 2);
        // The audio row is bound again for position 0, the video kind, which has no files in this
        // test. Its size must be rewritten to 0.0 B rather than keep audio's 1024.0 B.
        binding.listView.getAdapter().onBindViewHolder(binding.listView.getChildViewHolder(audio), 0);
        assertEquals("0.0 B", ((TextView) audio.findViewById(R.id.tip_text)).getText().toString());
    }

    @Test
    public void selectAllTogglesEveryFileAndBackLeavesWithoutDeleting() throws IOException {
        File first = write("WhatsApp Audio/AUD-1.mp3", 1024);
        File second = write("WhatsApp Audio/AUD-2.mp3", 2048);
        WhatsAppMessageCleanActivity list = Robolectric.buildActivity(WhatsAppMessageCleanActivity.class,
                messages("Audio Messages", first, second)).setup().get();
        LinearRecyclerBinding binding = list.getBinding();
        // Rows keep the order of the paths given, so AUD-2 is second.
        assertEquals("AUD-2.mp3", ((TextView) row(binding.listView, 1).findViewById(R.id.titleView)).getText().toString());

        // thirdLayout ticks every file: 1024 + 2048 = 3072 bytes, shown as 3.0 KB.
        binding.thirdLayout.performClick();
        assertTrue(binding.actionText.isEnabled());
        assertEquals("3.0", binding.titleView.getText().toString());
        assertEquals("KB", binding.footerView.getText().toString());
        // A second tap unticks every file and disables the action again.
        binding.thirdLayout.performClick();
        assertFalse(binding.actionText.isEnabled());
        assertEquals("0.0", binding.titleView.getText().toString());

        // Back finishes the screen without a delete, so both files remain.
        list.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertTrue(list.isFinishing());
        assertTrue(first.exists() && second.exists());
    }
}
