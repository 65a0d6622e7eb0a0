/*
 * Raw Comparator used to sort a File[] listing with Arrays.sort; lastModified() is read again for
 * each test, up to four reads per comparison.
 */
package app.download.ui;

import java.io.File;
import java.util.Comparator;

/****Compares files by the last modified date, newest first****/

public class SavedFilesComparator implements Comparator {
    /**
     * Files with the same time return 0; a file whose lastModified() is 0, as for a missing file,
     * sorts after all others.
     */
    public int compare(Object arg0, Object arg1) {
        File file1 = (File) arg0;
        File file2 = (File) arg1;
        if (file1.lastModified() > file2.lastModified())
            return -1;
        else if (file1.lastModified() < file2.lastModified())
            return 1;
        else
            return 0;
    }
}
