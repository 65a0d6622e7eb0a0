package f8;

/** Stand-in for the file downloader's listener. */
public abstract class i_2 {
    public abstract void blockComplete(a task);

    public abstract void completed(a task);

    public abstract void error(a task, Throwable error);

    public abstract void paused(a task, int soFarBytes, int totalBytes);

    public abstract void pending(a task, int soFarBytes, int totalBytes);

    public abstract void progress(a task, int soFarBytes, int totalBytes);

    public abstract void warn(a task);
}
