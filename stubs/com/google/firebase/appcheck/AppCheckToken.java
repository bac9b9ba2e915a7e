// Stand-in for an App Check token (App Check is not served): the token text and when it expires.
package com.google.firebase.appcheck;

public class AppCheckToken {
    private final String token;
    private final long expireTimeMillis;

    public AppCheckToken(String token, long expireTimeMillis) {
        this.token = token;
        this.expireTimeMillis = expireTimeMillis;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }
}
