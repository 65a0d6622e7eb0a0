package f8;

/**
 * Stand-in for the file downloader's listener: a = block complete, b = completed, c = error,
 * d = paused, e = pending, f = progress, g = warn.
 */
public abstract class i_2 {
    public abstract void a(a task);

    public abstract void b(a task);

    public abstract void c(a task, Throwable error);

    public abstract void d(a task, int soFarBytes, int totalBytes);

    public abstract void e(a task, int soFarBytes, int totalBytes);

    public abstract void f(a task, int soFarBytes, int totalBytes);

    public abstract void g(a task);
}
