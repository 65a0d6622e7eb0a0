/*
 * Hands out one lazily created, process-wide instance whose getFiles turns a folder's listFiles
 * result into an array that is never null.
 */
package app.download;

import android.content.Context;

import java.io.File;

/** Lists the files already in a download folder. */
public class DownloadedFiles {
    private static DownloadedFiles instance;

    public static synchronized DownloadedFiles getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadedFiles();
        }
        return instance;
    }

    /** The folder's files; a missing folder gives none. */
    public File[] getFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing folder or a path that is not a directory, so callers
        // can loop without a null check.
        return files == null ? new File[0] : files;
    }
}
