package z0;

/** Stand-in for the obfuscated LifecycleOwner. */
public interface i_2 {}
