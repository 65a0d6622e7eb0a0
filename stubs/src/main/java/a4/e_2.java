package a4;

/** Stand-in for the player library's DefaultExtractorsFactory. */
public class e_2 {}
