package k5;

/** Stand-in for the player library's DefaultTrackSelector. */
public class d_2 {}
