package v3;

import com.google.android.exoplayer2.Player;

/** Stand-in for the player library's BasePlayer; {@code a} holds one listener. */
public abstract class o_2 {
    public static final class a {
        public final Player.EventListener listener;

        public a(Player.EventListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            // Compares listeners by identity, where the library calls listener.equals.
            return other instanceof a && ((a) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
