package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.compass.CompassPlugin;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.maps.MapView (not served; the SDK is a renderer): an
 * empty FrameLayout that holds one MapboxMap and its plugins (compass and scale bar from the
 * start, others as the code adds them). It draws no map.
 */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final Map<String, Object> plugins = new HashMap<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        plugins.put("MAPBOX_COMPASS_PLUGIN_ID", new CompassPlugin());
        plugins.put("MAPBOX_SCALEBAR_PLUGIN_ID", new ScaleBarPlugin());
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) { return (T) plugins.get(id); }

    public void putPlugin(String id, Object plugin) { plugins.put(id, plugin); }
}
