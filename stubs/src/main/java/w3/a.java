package w3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the player library's AnalyticsCollector (a_2 = factory, b_2 = media period info). */
public class a {
    public final Tracker e = new Tracker();

    public void O(int windowIndex, Object mediaPeriodId) {
        e.a.removeIf(info -> info.c == windowIndex && info.a == mediaPeriodId);
    }

    public static class Tracker {
        public final List<b_2> a = new ArrayList<>();
    }

    public static class a_2 {}

    public static class b_2 {
        public int c;
        public Object a;
    }
}
