package com.pellavia.www.company.mllx.utils.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip file into a folder, reporting progress in percent of entries.
 */
public class ZipUtils {

    private static final int BUFFER_SIZE = 8192;

    public interface IProgress {
        void onProgress(int progress);

        void onError(String error);

        void onDone();
    }

    /**
     * Writes every entry of zipFile under destDir (folders included), calling onProgress with
     * 0..100 after each entry and onDone at the end. A read or write failure, or an entry whose
     * name leads outside destDir, is thrown (and not also sent to onError, so the caller reports
     * it once).
     */
    public static void unzipFile(File zipFile, File destDir, IProgress progress) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile)) {
            int total = zip.size();
            int done = 0;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                String destPath = destDir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("invalid entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!FileUtils.createOrExistsDir(target)) {
                        throw new IOException("cannot create " + target);
                    }
                } else {
                    if (!FileUtils.createOrExistsDir(target.getParentFile())) {
                        throw new IOException("cannot create " + target.getParentFile());
                    }
                    try (InputStream in = new BufferedInputStream(zip.getInputStream(entry));
                         OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                done++;
                if (progress != null) {
                    progress.onProgress(done * 100 / total);
                }
            }
        }
        if (progress != null) {
            progress.onDone();
        }
    }
}
