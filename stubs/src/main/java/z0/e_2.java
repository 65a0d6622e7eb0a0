package z0;

/** Stand-in for the obfuscated Lifecycle: {@code a} is its event enum. */
public abstract class e_2 {
    public enum a {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
