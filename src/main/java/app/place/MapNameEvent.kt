package app.place

/**
 * An event the place profile screen sends through PlaceProfileViewModel.navigationEvents.
 */
interface MapNameEvent
