/*
 * A single callback signalled when a map operation finishes.
 */
package app.map3;

public interface MapCallback {
    void onFinished();
}
