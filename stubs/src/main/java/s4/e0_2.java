package s4;

/** Stand-in for the player library's TrackGroupArray. */
public class e0_2 {}
