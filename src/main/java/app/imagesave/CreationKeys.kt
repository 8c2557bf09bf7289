package app.imagesave

/** Hilt entry point through which CameraFragment's base injects it; the fragment's SubComponent implements it. */
interface CreationKeys
