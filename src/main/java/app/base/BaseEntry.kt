package app.base

/** Hilt entry point of the base screens. The app's SubComponent implements it; it has no members. */
interface BaseEntry
