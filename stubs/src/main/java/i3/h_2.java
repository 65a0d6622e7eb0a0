package i3;

/** Stand-in for the downloader's request status. */
public enum h_2 {
    QUEUED, RUNNING, COMPLETED, FAILED
}
