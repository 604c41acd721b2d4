/*
 * Checks the similar-photo screen: photos with matching fingerprints are grouped, a photo with no
 * match is left out, and All ticks every copy but the first of each group. The loading screen
 * starts the list by itself, and deletion runs once the dialog is confirmed. Afterwards one file
 * of each pair remains, and the screen's list holds only files that exist.
 */
package com.lorvono.junk.app.activity.similarphotos;

import static com.lorvono.junk.app.activity.TestDevice.LEFT_BLACK;
import static com.lorvono.junk.app.activity.TestDevice.LEFT_WHITE;
import static com.lorvono.junk.app.activity.TestDevice.STRIPES;
import static com.lorvono.junk.app.activity.TestDevice.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import app.res.R;
import binding.ActivityRepeatPhotoBinding;
import com.lorvono.junk.app.activity.TestDevice;
import com.lorvono.junk.app.bean.ImageDataBean;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RepeatPhotoActivityTest {
    @Test
    public void groupsSimilarPhotosAndAllKeepsOneOfEachGroup() throws Exception {
        TestDevice.setUp();
        // LEFT_WHITE, LEFT_BLACK and STRIPES are TestDevice pixel layouts; the number before each
        // one differs for every file.
        File white = image("DCIM/Camera/", "w1.png", 1000, LEFT_WHITE);
        // Same layout with a grey stripe for a black one: other pixels, the same 8x8 average hash.
        File whiteAgain = image("DCIM/Camera/", "w2.png", 2000, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE,
                Color.BLACK, Color.BLACK, Color.BLACK, Color.GRAY);
        File black = image("DCIM/Camera/", "b1.png", 3000, LEFT_BLACK);
        // blackAgain lives in a different folder from black, so grouping has to span folders.
        File blackAgain = image("Pictures/", "b2.png", 4000, LEFT_BLACK);
        File stripes = image("DCIM/Camera/", "s.png", 5000, STRIPES);

        RepeatPhotoAnimationActivity loading = Robolectric.buildActivity(RepeatPhotoAnimationActivity.class).setup().get();
        // awaitStarted waits for the loading screen to start the next one.
        Intent next = TestDevice.awaitStarted(loading);
        assertEquals(RepeatPhotoActivity.class.getName(), next.getComponent().getClassName());

        RepeatPhotoActivity page = Robolectric.buildActivity(RepeatPhotoActivity.class, next).setup().get();
        // Idling the main looper lets the grouping finish before the list is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActivityRepeatPhotoBinding binding = page.getBinding();
        Set<String> listed = new HashSet<>();
        for (ImageDataBean photo : page.photos) listed.add(photo.getPath());
        // Two groups of two; the stripes are like no other photo.
        assertEquals(Set.of(white.getPath(), whiteAgain.getPath(), black.getPath(), blackAgain.getPath()), listed);
        // Four photos are listed, the two pairs; stripes matched nothing.
        assertEquals(4, binding.recyclerView.getAdapter().getItemCount());

        // "All" selects every copy but the first of each group.
        binding.idImgSelect.performClick();
        assertEquals("Cancel", binding.idTvAll.getText().toString());
        // Photos of one group sit next to each other: 0 and 1 share a fingerprint, and 2 starts
        // the next group.
        assertNotEquals(page.photos.get(0).getFingerprint(), page.photos.get(2).getFingerprint());
        assertEquals(page.photos.get(0).getFingerprint(), page.photos.get(1).getFingerprint());
        int selected = 0;
        for (ImageDataBean photo : page.photos) if (photo.isSelect()) selected++;
        // Two groups of two, less the first photo kept in each, leave two ticked.
        assertEquals(2, selected);
        assertTrue(binding.idTvDelete.isEnabled());

        binding.idTvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.value_text).performClick();
        // The delete and the list update run through the looper after the dialog is confirmed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Which photo of a pair survives is not fixed here; the test only requires that exactly
        // one does.
        assertEquals(1, (white.exists() ? 1 : 0) + (whiteAgain.exists() ? 1 : 0));
        assertEquals(1, (black.exists() ? 1 : 0) + (blackAgain.exists() ? 1 : 0));
        assertTrue(stripes.exists());
        assertEquals(2, page.photos.size());
        for (ImageDataBean photo : page.photos) assertTrue(new File(photo.getPath()).exists());
    }
}
