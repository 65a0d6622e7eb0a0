package i;

import w0.e_2;

/** Stand-in for the obfuscated AppCompatActivity: {@code f.a()} does the default back action. */
public class h_2 extends e_2 {
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            h_2.super.onBackPressed();
        }
    }
}
