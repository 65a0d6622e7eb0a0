package v3;

/** Stand-in for the player library's BasePlayer; {@code a} holds one listener. */
public abstract class o_2 {
    public static final class a {
        public final m0_2.a listener;

        public a(m0_2.a listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
