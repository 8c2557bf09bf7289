package app.rating

/** Hilt entry point of the rating dialogs. The app's SubComponent implements it; it has no members. */
interface RatingEntry
