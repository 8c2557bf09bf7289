/*
 * Groups a map fragment, its MapboxMap and a marker list for passing together.
 */
package app.map3;

import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;

public final class MapContext {
    public final BaseMapFragment owner;
    public final MapboxMap mapboxMap;
    public final ArrayList markers;

    public MapContext(BaseMapFragment mapFragment, MapboxMap map, ArrayList list) {
        this.owner = mapFragment;
        this.mapboxMap = map;
        this.markers = list;
    }
}
