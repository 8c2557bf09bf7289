package app.search;

/**
 * Hilt entry point of the search screen. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface SearchEntry {}
