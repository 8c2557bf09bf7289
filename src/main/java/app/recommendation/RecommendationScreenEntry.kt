package app.recommendation

/**
 * Hilt entry point of the recommend screen that the app's SubComponent implements; it has no
 * members. (SubComponent names it RecommendationEntry, the name of the sealed row type of the
 * recommend list, which it cannot implement.)
 */
interface RecommendationScreenEntry
