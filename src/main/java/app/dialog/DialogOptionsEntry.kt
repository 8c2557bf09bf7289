package app.dialog

/** Hilt entry point of the options dialogs. The app's SubComponent implements it; it has no members. */
interface DialogOptionsEntry
