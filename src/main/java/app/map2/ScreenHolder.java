package app.map2;

/**
 * Holds a final reference to the MapFragment passed at construction.
 */
public final class ScreenHolder {
    public final MapFragment owner;

    public ScreenHolder(MapFragment mapFragment) {
        this.owner = mapFragment;
    }
}
