package app.adapter.diff

/**
 * Section heading row of the tag edit list.
 */
object PlaceSection : TagListItem2()
