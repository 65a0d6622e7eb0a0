package i3;

/** Stand-in for the downloader's OnDownloadListener; the app's listener adds nothing to it. */
public interface b_2 {}
