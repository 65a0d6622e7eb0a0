package k5;

/** Stand-in for the player library's TrackSelectionArray. */
public class k_2 {}
