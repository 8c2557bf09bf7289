package app.adapter.diff

/** A row of the tag edit list. */
abstract class TagListItem2
