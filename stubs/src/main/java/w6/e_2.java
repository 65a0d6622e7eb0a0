package w6;

/** Stand-in for the obfuscated no-argument function type. */
public interface e_2 {
    Object G0();
}
