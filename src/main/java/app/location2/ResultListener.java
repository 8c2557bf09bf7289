/*
 * Callback that delivers a single boolean outcome through onResult.
 */
package app.location2;

public interface ResultListener {
    void onResult(boolean result);
}
