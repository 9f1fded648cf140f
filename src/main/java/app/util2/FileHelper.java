package app.util2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for IoUtils.
 */
final class FileHelper {

    private FileHelper() {
    }

    /**
     * Opens the file for writing from its start, creating the parent folders first. A path that is
     * a folder, a read-only file, or a parent that can't be made gives an IOException.
     */
    static FileOutputStream openOutputStream(File file) throws IOException {
        // An existing path is checked first, so a folder or read-only file gets a clear message.
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
            if (!file.canWrite()) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            // mkdirs also returns false when the folder already exists. The isDirectory check
            // keeps that case from being an error.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        }
        // Truncates an existing file; it never appends.
        return new FileOutputStream(file);
    }
}
