package app.download.ui;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by last-modified time; equal times compare as 0. The constructor
 * argument is ignored.
 */
public class FileDateComparator implements Comparator<File> {
    public FileDateComparator(DownloadedFilesFragment.LoadFilesTask task) {}

    @Override
    public int compare(File o1, File o2) {
        int result = 0;
        if (o1.lastModified() > o2.lastModified()) {
            // o1 modified date is greater than o2 modified date.
            result = -1;
        } else if (o1.lastModified() < o2.lastModified()) {
            // o1 modified date is less than o2 modified date.
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

}
