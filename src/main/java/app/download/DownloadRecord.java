package app.download;

import java.util.Date;

/**
 * Holds the name, path, size and date of one downloaded file.
 */
public class DownloadRecord {

    public String name;

    public String path;

    public long size;

    public Date date;

    public DownloadRecord(String name, String imageUri, String path, long size, Date date, long duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }
}
