package app.resources;

import java.io.File;

public final class FileUtils {
    public static void createDirectory(File directory) {
        // Existing paths, including plain files, pass untouched; a failed mkdirs throws.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Unable to create directory: " + directory.getAbsolutePath());
        }
    }
}
