/*
 * Drives photo recovery end to end, from the home fragment's button through the folder list and
 * the per-folder picker to the result screen. Each screen is built from the Intent the screen
 * before it started, so extras such as ScanType and Number are checked along the way. Photos and a
 * text file are written under external storage first. The test then checks both the text each
 * screen shows and what the recovery wrote to disk.
 */
package com.lorvono.junk.app.activity.recover;

import static com.lorvono.junk.app.activity.TestDevice.photo;
import static com.lorvono.junk.app.activity.TestDevice.await;
import static com.lorvono.junk.app.activity.TestDevice.laidOut;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.home.HomeFragment;
import app.res.R;
import app.binding.FolderItemBinding;
import app.binding.RecyclerPanelBinding;
import app.binding.RecoveryFolderBinding;
import binding.ActivityFileRecoveredBinding;
import binding.ActivityFileRecoveryBinding;
import com.lorvono.junk.app.activity.TestDevice;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FileRecoveryTest {
    @Test
    public void listsPhotosByFolderAndCopiesTheSelectedOnesToTheRecoveryFolder() throws Exception {
        TestDevice.setUp();
        // Two photos share the Camera folder and one sits alone in Pictures/Other, which gives two
        // folders and three photos in all. The text file below belongs to neither count.
        File first = photo("DCIM/Camera/", "r1.png", 1000, 1);
        File second = photo("DCIM/Camera/", "r2.png", 2000, 2);
        photo("Pictures/Other/", "r3.png", 3000, 3);
        File text = new File(Environment.getExternalStorageDirectory(), "Download/notes.txt");
        text.getParentFile().mkdirs();
        Files.write(text.toPath(), "not an image".getBytes());

        // The home screen's photo-recovery button.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        home.findViewById(R.id.idJunkScan).performClick();
        Intent photos = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FileScanResultActivity.class.getName(), photos.getComponent().getClassName());
        FileScanResultActivity scan = Robolectric.buildActivity(FileScanResultActivity.class, photos).setup().get();
        RecyclerPanelBinding panel = scan.getBinding();
        // The list fills in the background, so the test waits for the divider to show before it
        // reads the counters.
        await(() -> panel.divider.getVisibility() == View.VISIBLE);
        assertEquals("Photo Recovery", panel.nameText.getText().toString());
        // summaryText counts photos (2 in Camera plus 1 in Other makes 3) and actionText counts
        // folders (2). notes.txt is counted in neither.
        assertEquals("3", panel.summaryText.getText().toString());
        assertEquals("2", panel.actionText.getText().toString());

        laidOut(panel.itemList);
        // Only the rows laid out are searched; with two folders, both are on screen.
        for (int i = 0; i < panel.itemList.getChildCount(); i++) {
            FolderItemBinding row = FolderItemBinding.bind(panel.itemList.getChildAt(i));
            if (row.folderText.getText().toString().equals("Camera")) {
                assertEquals("(2)", row.countText.getText().toString());
                row.getRoot().performClick();
            }
        }
        // The Camera row's click starts the picker. ScanType must read back as 1, since the
        // default 0 would mean the extra is missing.
        Intent next = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(FileRecoveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("ScanType", 0));

        // the Camera row bound again for the one-photo folder keeps none of Camera's photos
        RecyclerView.ViewHolder camera = null;
        int other = -1;
        // Finds the Camera row's holder and the adapter position of the other folder, so the
        // Camera view can be bound to a folder that holds one photo.
        for (int i = 0; i < panel.itemList.getChildCount(); i++) {
            View child = panel.itemList.getChildAt(i);
            if (FolderItemBinding.bind(child).folderText.getText().toString().equals("Camera")) {
                camera = panel.itemList.getChildViewHolder(child);
            } else {
                other = panel.itemList.getChildAdapterPosition(child);
            }
        }
        FolderItemBinding cameraRow = FolderItemBinding.bind(camera.itemView);
        // Waits for Camera's second thumbnail to load, so the rebinding below has an image to
        // clear; otherwise the null check would pass trivially.
        await(() -> cameraRow.secondImage.getDrawable() != null);
        panel.itemList.getAdapter().onBindViewHolder(camera, other);
        // Gives any load still queued for Camera half a second to land. The one-photo folder's
        // second image must still be empty after it.
        TestDevice.idle(500);
        assertNull(cameraRow.secondImage.getDrawable());

        FileRecoveryActivity recovery = Robolectric.buildActivity(FileRecoveryActivity.class, next).setup().get();
        ActivityFileRecoveryBinding binding = recovery.getBinding();
        assertEquals("Camera", binding.tvTitle.getText().toString());
        // Select all ticks both Camera photos, so the button reads RECOVER(2). r3 is in the other
        // folder and is never offered here.
        binding.ivSelectAll.performClick();
        assertEquals("RECOVER(2)", binding.tvRecover.getText().toString());
        binding.tvRecover.performClick();
        // The copy runs off the click, so awaitStarted waits for the result screen to be started
        // rather than reading it at once.
        Intent done = TestDevice.awaitStarted(recovery);
        assertEquals(FileRecoveredActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, done.getIntExtra("Number", 0));

        // Copies, not moves: both files are in the recovery folder and still where they were.
        File dir = new File(Environment.getExternalStorageDirectory(), "RecoveredFiles");
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(new File(dir, "r1.png").toPath()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(new File(dir, "r2.png").toPath()));
        // Exactly two entries means only the ticked photos were copied; neither r3 nor notes.txt
        // landed in the folder.
        assertEquals(2, dir.list().length);
        assertTrue(first.exists() && second.exists());

        FileRecoveredActivity recovered = Robolectric.buildActivity(FileRecoveredActivity.class, done).setup().get();
        ActivityFileRecoveredBinding result = recovered.getBinding();
        assertEquals("2", result.countText.getText().toString());
        assertEquals("Photos", result.typeText.getText().toString());
        // The path line is built from the recovery folder's full path, as File.toString gives it.
        assertEquals("Recovered in " + dir, result.pathText.getText().toString());

        // the same folder opened again starts with nothing ticked, as RECOVER says
        FileRecoveryActivity again = Robolectric.buildActivity(FileRecoveryActivity.class, next).setup().get();
        // This screen is built from the same Intent as before, so ticks kept from the first visit
        // would show here. Row 0 unticked and a disabled button mean none were kept.
        assertFalse(RecoveryFolderBinding.bind(TestDevice.row(again.getBinding().rvFolder, 0)).checkBox.isSelected());
        assertFalse(again.getBinding().tvRecover.isEnabled());
        again.getBinding().ivSelectAll.performClick();
        assertEquals("RECOVER(2)", again.getBinding().tvRecover.getText().toString());
    }
}
