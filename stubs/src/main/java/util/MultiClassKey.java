package util;

/** Stand-in for the image loader's key over up to three classes. */
public class MultiClassKey {}
