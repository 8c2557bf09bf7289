package app.mapsearch;

/**
 * Hilt entry point of the map search screen. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface MapSearchEntry {}
