package w0;

/** Stand-in for the obfuscated FragmentManager: it knows the activity that hosts its fragments. */
public class r_2 {
    public final e_2 host;

    public r_2(e_2 host) {
        this.host = host;
    }
}
