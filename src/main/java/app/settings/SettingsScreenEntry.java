package app.settings;

/**
 * Hilt entry point of the settings screens. The app's SubComponent implements it; it has no members, since the
 * screens' Hilt bases set their injected fields themselves.
 */
public interface SettingsScreenEntry {}
