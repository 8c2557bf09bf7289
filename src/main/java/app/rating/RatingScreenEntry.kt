package app.rating

/** Hilt entry point of the rating screens. The app's SubComponent implements it; it has no members. */
interface RatingScreenEntry
