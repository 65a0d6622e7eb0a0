package s4;

import android.os.Handler;

/** Stand-in for the player library's MediaSource: h = add, f = remove an event listener. */
public interface l_2 {
    void h(Handler handler, w3.a listener);

    void f(w3.a listener);
}
