/*
 * Runs the photo compression flow. It writes four images in two folders and lets the start screen
 * hand off to the photo list. It then switches the album from the default to Camera, selects
 * Camera's photos through the month header, and compresses them. The result intent's count and
 * byte total are checked against file sizes taken before and after. Files that should be untouched
 * are compared byte for byte.
 */
package com.lorvono.junk.app.activity.photocompress.photo;

import static com.lorvono.junk.app.activity.TestDevice.image;
import static com.lorvono.junk.app.activity.TestDevice.laidOut;
import static com.lorvono.junk.app.activity.TestDevice.photo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.MainListBinding;
import app.gallery.Album;
import app.gallery.AlbumAdapter;
import app.gallery.PhotoCart;
import app.res.R;
import com.lorvono.junk.app.activity.TestDevice;
import com.lorvono.junk.app.activity.ResultActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CompressionPhotoListActivityTest {
    @Test
    public void compressesTheSelectedPhotosOfThePickedAlbum() throws Exception {
        TestDevice.setUp();
        // Dates are in seconds and the three Camera photos lie within three minutes of each other,
        // so they share a single month header.
        long march = 1710000000L;
        File first = photo("DCIM/Camera/", "c1.png", march, 1);
        File second = photo("DCIM/Camera/", "c2.png", march + 60, 2);
        File jpeg = image("DCIM/Camera/", "c3.jpg", march + 120, Bitmap.CompressFormat.JPEG, Color.BLUE);
        File other = photo("Pictures/Other/", "o1.png", march + 180, 3);
        // The original bytes are read before compressing so the later comparisons can prove these
        // two files were not rewritten.
        byte[] jpegBytes = Files.readAllBytes(jpeg.toPath());
        byte[] otherBytes = Files.readAllBytes(other.toPath());
        // Sizes are taken before compressing. The result's saved bytes are checked against the
        // before and after difference.
        long firstSize = first.length();
        long secondSize = second.length();

        StartCompressionPhotoActivity loading = Robolectric.buildActivity(StartCompressionPhotoActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
        assertEquals(CompressionPhotoListActivity.class.getName(), next.getComponent().getClassName());

        CompressionPhotoListActivity page = Robolectric.buildActivity(CompressionPhotoListActivity.class, next).setup().get();
        MainListBinding binding = page.getBinding();
        // "Recently" (every photo, with a month header) is picked first; the user picks Camera.
        assertEquals(5, binding.recyclerView.getAdapter().getItemCount());
        page.findViewById(R.id.tv_album_title).performClick();
        RecyclerView albums = page.findViewById(R.id.rv_albums);
        // The album list is laid out so its rows exist. getChildAt(i) is then taken to match
        // adapter position i, which holds while every album fits on screen.
        laidOut(albums);
        AlbumAdapter albumAdapter = (AlbumAdapter) albums.getAdapter();
        for (int i = 0; i < albumAdapter.getItemCount(); i++) {
            if (((Album) albumAdapter.albums.get(i)).getTitle().equals("Camera")) albums.getChildAt(i).performClick();
        }
        assertEquals("Camera", ((android.widget.TextView) page.findViewById(R.id.tv_album_title)).getText().toString());
        assertEquals(4, binding.recyclerView.getAdapter().getItemCount());

        // SELECT ALL on the month header puts the three photos in the cart.
        laidOut(binding.recyclerView);
        ((ViewGroup) binding.recyclerView.getChildAt(0)).findViewById(R.id.tv_select_all).performClick();
        assertEquals(3, PhotoCart.getInstance().size());
        assertEquals("COMPRESS(3)", binding.countView.getText().toString());

        binding.countView.performClick();
        // The file checks below run only after the result screen has started.
        Intent result = TestDevice.awaitStarted(page);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Photo Compress", result.getStringExtra("from"));

        // The two PNGs were rewritten smaller, still 64x64 images; the JPEG, no smaller when
        // re-encoded, and the other album's photo are as they were.
        assertEquals(2, result.getIntExtra("num", 0));
        // The reported size is the sum of the bytes saved on the two PNGs. The JPEG, left
        // unchanged, adds nothing.
        assertEquals(firstSize - first.length() + secondSize - second.length(), result.getLongExtra("size", 0));
        assertTrue(first.length() < firstSize && second.length() < secondSize);
        assertEquals(64, BitmapFactory.decodeFile(second.getPath()).getWidth());
        assertArrayEquals(jpegBytes, Files.readAllBytes(jpeg.toPath()));
        assertArrayEquals(otherBytes, Files.readAllBytes(other.toPath()));
    }
}
