/*
 * Pins ImageHasher's similarity threshold. It hashes checkerboards that differ in a known number
 * of 8x8 cells and checks which pairs isSimilar accepts.
 */
package com.lorvono.junk.app.activity.similarphotos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.lorvono.junk.app.bean.ImageDataBean;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.scan.ImageHasher;

@RunWith(RobolectricTestRunner.class)
public class SimilarRuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A checkerboard of 8x8 cells with the first `flipped` cells inverted. */
    private ImageDataBean hash(int flipped) throws IOException {
        // 64 pixels a side gives 8 cells of 8 pixels on each axis, 64 cells in all.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // Cells are numbered row by row: pixel (10, 3) is in column 1, row 0, so cell 1.
                int cell = y / 8 * 8 + x / 8;
                // == binds tighter than ^, so the plain checkerboard test is XORed with cell <
                // flipped. With flipped 2, cell 1, black on the plain board, turns white.
                boolean white = (x / 8 + y / 8) % 2 == 0 ^ cell < flipped;
                bitmap.setPixel(x, y, white ? Color.WHITE : Color.BLACK);
            }
        }
        File file = folder.newFile("flipped" + flipped + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // hashImage takes a path, so the bitmap is first written to a file that TemporaryFolder
        // removes after the test.
        return ImageHasher.INSTANCE.hashImage(file.getPath());
    }

    @Test
    public void similarMeansAtMostFiveOfTheSixtyFourCellsDiffer() throws IOException {
        ImageDataBean original = hash(0);
        // Five inverted cells are accepted and six are not, so the bound lies between the two.
        assertTrue(ImageHasher.INSTANCE.isSimilar(original, hash(5)));
        assertFalse(ImageHasher.INSTANCE.isSimilar(original, hash(6)));
    }
}
