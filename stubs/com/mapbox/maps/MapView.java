package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.maps.MapView (not served; the SDK is a renderer): an
 * empty FrameLayout that holds one MapboxMap and the plugins registered on it. It draws no map.
 */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final Map<String, Object> plugins = new HashMap<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) { return (T) plugins.get(id); }

    public void putPlugin(String id, Object plugin) { plugins.put(id, plugin); }
}
