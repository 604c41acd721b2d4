/*
 * Creates files in the app's files directory and checks three things. FileDeleter.deleteFiles must
 * remove exactly the listed paths and leave others. PathChecker must report a path deletable
 * before deletion and not after. FileUtils.deleteFile must remove a folder together with its
 * nested contents.
 */
package scan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.util.FileUtils;
import java.io.File;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.PathChecker;

@RunWith(RobolectricTestRunner.class)
public class FileDeleterTest {
    /**
     * Missing parent directories are made first, so nested names such as junk/cache/x.tmp work;
     * createNewFile leaves an existing file untouched.
     */
    private static File file(File dir, String name) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    @Test
    public void deletesOnlyTheGivenFilesAndWholeFolders() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getFilesDir();
        File a = file(dir, "a.jpg");
        File b = file(dir, "b.jpg");
        File keep = file(dir, "keep.jpg");
        assertTrue(PathChecker.INSTANCE.isDeletable(a.getPath()));

        FileDeleter.deleteFiles(context, new String[]{a.getPath(), b.getPath()});
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(keep.exists());
        assertFalse(PathChecker.INSTANCE.isDeletable(a.getPath()));

        File junk = file(dir, "junk/cache/x.tmp");
        FileUtils.INSTANCE.deleteFile(new File(dir, "junk").getPath());
        // Checks that the junk folder itself is gone, not merely emptied of x.tmp.
        assertFalse(junk.getParentFile().getParentFile().exists());
    }
}
