package app.url;

/** A URL with its host and resolved port. Immutable. */
public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String url;

    /**
     * A port of -1 means none was given. Any scheme besides http or https then keeps -1.
     */
    public ParsedUrl(UnitPreferences builder) {
        String scheme = (String) builder.scheme;
        host = (String) builder.host;

        int specifiedPort = builder.port;
        int port = specifiedPort;
        // Without an explicit port, fall back to the scheme's default one.
        if (specifiedPort == -1) {
            // The scheme match is case-sensitive, so "HTTP" with no port ends up as -1.
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        int effectivePort = port;
        this.port = effectivePort;
        // equals and hashCode use only this string, so host and port play no separate part in
        // equality.
        this.url = builder.toString();
    }

    /** Returns the value of a hexadecimal digit, or -1 if the character is not one. */
    public static int hexValue(char c) {
        // Examples: '7' gives 7, 'b' gives 11, 'F' gives 15, and 'g' gives -1.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParsedUrl && ((ParsedUrl) other).url.equals(url);
    }

    @Override public int hashCode() {
        return url.hashCode();
    }

    @Override public String toString() {
        return url;
    }
}
