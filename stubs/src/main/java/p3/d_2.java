package p3;

/** Stand-in for the downloader's request builder: the URL, the folder and the file name. */
public class d_2 {
    final String url;
    final String dirPath;
    final String fileName;

    public d_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
