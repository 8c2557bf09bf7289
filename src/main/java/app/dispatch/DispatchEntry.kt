package app.dispatch

/** Hilt entry point of the dispatching screens. The app's SubComponent implements it; it has no members. */
interface DispatchEntry
