package v3;

/** Stand-in for the player library's Timeline. */
public class t0_2 {}
