package app.place2

/** Hilt entry point through which StepMenuDialogFragment's base injects it; the fragment's SubComponent implements it. */
interface PlaceKeys
