package com.mapbox.maps;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.maps.Style (not served): the loaded style of a map,
 * named by its URI, with the state kept by MapboxStyleManager.
 */
public class Style extends MapboxStyleManager {
    private final String styleURI;

    public Style(String styleURI) { this.styleURI = styleURI; }

    public String getStyleURI() { return styleURI; }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
