package app.download;

import java.util.Date;

/**
 * Holds the name, path, duration and date of one downloaded file.
 */
public class DownloadRecord {

    public String name;

    public String path;

    /** The duration in milliseconds, which the list shows as hh:mm:ss. */
    public long size;

    public Date date;

    public DownloadRecord(String name, String extension, String path, long duration, Date date, long sizeInKb) {
        this.name = name;
        this.path = path;
        this.size = duration;
        this.date = date;
    }
}
