package base;

/** Stand-in for the library's listener marker type. */
public interface BaseListener {}
