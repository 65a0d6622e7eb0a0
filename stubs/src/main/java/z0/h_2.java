package z0;

/** Stand-in for the obfuscated LifecycleObserver marker. */
public interface h_2 {}
