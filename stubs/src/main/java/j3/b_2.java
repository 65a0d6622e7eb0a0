package j3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the downloader's executor supplier; {@code b} runs the downloads. */
public class b_2 {
    public final ExecutorService b = Executors.newFixedThreadPool(3);
}
