package n5;

/** Stand-in for the player library's DefaultLoadErrorHandlingPolicy. */
public class u_2 {}
