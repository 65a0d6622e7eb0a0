package u6;

/** Stand-in for an ads SDK internal object the loaders are built with; it carries nothing here. */
public class pl2 {}
