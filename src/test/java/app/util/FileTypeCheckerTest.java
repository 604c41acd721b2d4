package app.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileTypeCheckerTest {
    private static File file(String name, String head, int... bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            for (int b : bytes) {
                out.write(b);
            }
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(new byte[40]);
        }
        return f;
    }

    private static String kind(File f) {
        FileTypeChecker c = FileTypeChecker.INSTANCE;
        return (c.isImage(f) ? "image " : "") + (c.isVideo(f) ? "video " : "") + (c.isPdf(f) ? "pdf" : "");
    }

    @Test
    public void readsTheMagicBytes() throws IOException {
        assertEquals("image ", kind(file("a.png", "", 0x89, 'P', 'N', 'G')));
        assertEquals("image ", kind(file("a.jpg", "", 0xFF, 0xD8, 0xFF, 0xE1)));
        assertEquals("image ", kind(file("a.webp", "RIFF\u0010\u0020\u0000\u0000WEBPVP8 ")));
        // Any box size and brand: only "ftyp" at offset 4 counts.
        assertEquals("video ", kind(file("a.mp4", "\u0000\u0000\u0000\u0018ftypmp42")));
        // Any RIFF chunk size.
        assertEquals("video ", kind(file("a.avi", "RIFF\u0001\u0002\u0003\u0000AVI LIST")));
        assertEquals("pdf", kind(file("a.pdf", "%PDF-1.4")));
        assertEquals("", kind(file("a.txt", "plain text, no header")));
    }
}
