/*
 * Wraps a reference to a single map fragment.
 */
package app.map3;

public final class MapOwnerHolder {
    public final BaseMapFragment owner;

    public MapOwnerHolder(BaseMapFragment baseMapFragment) {
        this.owner = baseMapFragment;
    }
}
