/*
 * Immutable view of a parsed URL taken from g_2. Host and port are copied out, with the port
 * defaulting by scheme, and equality, hashing and toString all rest on the URL string.
 */
package net.norvilor;

import S4.g_2;

public final class HttpUrl {
    public final String host;
    public final int port;
    public final String url;

    public HttpUrl(g_2 p) {
        String scheme = p.b;
        this.host = p.d;
        int p2 = p.c;
        // A missing port (-1) becomes 80 for http and 443 for https; other schemes keep -1.
        if (p2 == -1) {
            if (scheme.equals("http")) {
                p2 = 80;
            } else if (scheme.equals("https")) {
                p2 = 443;
            } else {
                p2 = -1;
            }
        }
        this.port = p2;
        this.url = p.toString();
    }

    public static int hexValue(char p) {
        // Returns a hex digit's value in 0..15, or -1 for any other char. For example, 'c' gives
        // 12, 'F' gives 15 and 'g' gives -1.
        if (p >= '0' && p <= '9') {
            return p - '0';
        }
        if (p >= 'a' && p <= 'f') {
            return (p - 'a') + 10;
        }
        if (p >= 'A' && p <= 'F') {
            return (p - 'A') + 10;
        }
        return -1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof HttpUrl) && ((HttpUrl) other).url.equals(this.url);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.url;
    }
}
