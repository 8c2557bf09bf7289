package mapsearch

/**
 * What the map search screen is told to do next (MapSearchViewModel.events).
 */
sealed class SearchAction
