package i;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the obfuscated AppCompatActivity: {@code f.a()} does the default back action. */
public class h_2 extends FragmentActivity {
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            h_2.super.onBackPressed();
        }
    }
}
