package v3;

/** Stand-in for the player library's ExoPlaybackException. */
public class w_2 {}
