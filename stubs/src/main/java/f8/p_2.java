package f8;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the file downloader: c() = the instance, create = a task, g() = pause all, b() = forget all. */
public class p_2 {
    private final List<f8.a> tasks = new ArrayList<>();

    public static p_2 c() {
        return a.a;
    }

    public synchronized f8.a create(String url) {
        f8.a task = new f8.a(url);
        tasks.add(task);
        return task;
    }

    public synchronized void g() {
        for (f8.a task : tasks) {
            task.pause();
        }
    }

    public synchronized void b() {
        tasks.clear();
    }

    /** Holds the one instance. */
    public static class a {
        public static final p_2 a = new p_2();
    }
}
