/*
 * Publishes one SharedHolder, built when the class loads and shared by every caller.
 */
package app.core;

public final class SharedHolder extends BaseHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
