package com.mapbox.maps;

/** Stand-in for the Mapbox SDK's com.mapbox.maps.StyleObjectInfo (not served): a style layer's or source's id and type. */
public final class StyleObjectInfo {
    private final String id;
    private final String type;

    public StyleObjectInfo(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() { return id; }

    public String getType() { return type; }
}
