package z0;

/** Stand-in for the obfuscated GeneratedAdapter that forwards lifecycle events to its observer. */
public interface d_2 {
    void a(i_2 source, e_2.a event, boolean onAny, n_2 logger);
}
