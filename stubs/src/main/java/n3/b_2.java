package n3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the downloader's request queue: {@code a} maps ids to requests, {@code b} numbers them. */
public class b_2 {
    private static final b_2 instance = new b_2();
    public final Map<Integer, p3.a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return instance;
    }
}
