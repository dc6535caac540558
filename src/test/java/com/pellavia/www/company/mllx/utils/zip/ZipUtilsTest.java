/*
 * Checks ZipUtils.unzipFile on an archive built in a temporary folder. Nested entries land under
 * the destination with their bytes intact, and progress ends at 100 with onDone called.
 * FileUtils.deleteAllInDir then empties that destination but keeps the folder itself.
 */
package com.pellavia.www.company.mllx.utils.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The web cache (WebCacheHelper) unpacks a program's zip and opens its widget/index.html.
 */
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipsNestedEntriesWithProgressAndOldCacheIsEmptied() throws Exception {
        File zip = tmp.newFile("1.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A bare directory entry with no data comes ahead of its files, so the unzip has to
            // cope with entries that are only folders.
            out.putNextEntry(new ZipEntry("widget/"));
            out.putNextEntry(new ZipEntry("widget/index.html"));
            out.write("<html>hi</html>".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("widget/js/app.js"));
            // Twenty thousand zero bytes make the largest entry; the byte comparison below checks
            // every byte came back, not only the length.
            out.write(new byte[20000]);
        }
        File dest = new File(tmp.getRoot(), "cache/1");
        assertTrue(FileUtils.createOrExistsDir(dest));
        List<Integer> progress = new ArrayList<>();
        // An anonymous class can only capture effectively final locals, so a one-element array
        // lets onDone set the flag.
        boolean[] done = {false};
        ZipUtils.unzipFile(zip, dest, new ZipUtils.IProgress() {
            @Override
            public void onProgress(int p) {
                progress.add(p);
            }

            @Override
            public void onError(String error) {
                // Throwing here fails the test on any reported error; the checks right after the
                // call assume unzipFile has run its callbacks before it returns.
                throw new AssertionError(error);
            }

            @Override
            public void onDone() {
                done[0] = true;
            }
        });
        assertEquals("<html>hi</html>", new String(Files.readAllBytes(new File(dest, "widget/index.html").toPath()),
                StandardCharsets.UTF_8));
        assertArrayEquals(new byte[20000], Files.readAllBytes(new File(dest, "widget/js/app.js").toPath()));
        // Only the final progress value is checked, since the steps before it depend on how the
        // unzip reports.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(done[0]);

        assertTrue(FileUtils.deleteAllInDir(dest.getPath()));
        // The folder must still exist after deletion and hold zero entries.
        assertTrue(dest.isDirectory());
        assertEquals(0, dest.list().length);
    }
}
