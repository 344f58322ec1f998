/*
 * Streams one file into another through an 8 KB buffer. Both streams close through
 * try-with-resources even when a read or write throws.
 */
package ydk.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {
    /**
     * Copies src to dst, making dst's folders when missing.
     */
    public static void copy(String src, String dst) throws IOException {
        File target = new File(dst);
        File parent = target.getParentFile();
        // A false return from mkdirs on a missing parent means it could not be made, so the copy
        // stops before opening either stream.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
