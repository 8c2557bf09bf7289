package app.explore.model

/**
 * Category update that the home map's view model sends to its screen (filter, loader, saved count).
 */
abstract class CategoryInfo : MapEvent()
