// Stand-in for AdMob's AdRequest (play-services-ads is not served): an empty request; ads never fill here.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
