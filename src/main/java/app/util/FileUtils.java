/*
 * A lazily created singleton exposes the DownloadHelper folders under history-page names, next to
 * static helpers for a name's extension, a file's modified date and deletion. The folder fields
 * read DownloadHelper's static fields once, when the instance is built.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Date;

import app.download.DownloadHelper;

/** The folders the history pages list, and small file helpers. */
public class FileUtils {
    private static FileUtils instance;
    /**
     * The field named downloadDirectory holds the Facebook audio folder.
     */
    public final File downloadDirectory = DownloadHelper.fbAudioDir;
    public final File fbVideoDirectory = DownloadHelper.fbVideoDir;
    public final File instaVideoDirectory = DownloadHelper.instaVideoDir;
    public final File photoDirectory = DownloadHelper.instaPhotoDir;

    public static synchronized FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /** The text after the last dot, or "" when there is none. */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // "clip.mp4" gives "mp4", "archive.tar.gz" gives "gz", and a name ending in a dot gives
        // "".
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    public static Date getModifiedDate(String path) {
        // A missing file reports lastModified 0, so its date is the one for time 0.
        return new Date(new File(path).lastModified());
    }

    public static boolean deleteFile(String path) {
        // Returns false when the file is missing or could not be removed.
        return new File(path).delete();
    }
}
