package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdRequest and its builder; the request carries nothing. */
public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
