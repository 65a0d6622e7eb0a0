package v3;

/** Stand-in for the player library's DefaultLoadControl. */
public class t_2 {}
