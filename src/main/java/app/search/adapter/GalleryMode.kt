package app.search.adapter

/**
 * One item of a search row's tag list: a SearchTag, or the count of tags left out.
 */
abstract class GalleryMode
