package app.location2

/** Hilt entry point of the allow-location dialog. The app's SubComponent implements it; it has no members. */
interface DialogEntry3
