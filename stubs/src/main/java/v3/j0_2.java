package v3;

/** Stand-in for the player library's PlaybackParameters. */
public class j0_2 {}
