package app.country;

/**
 * Hilt entry point of the country picker. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface CountryEntry {}
