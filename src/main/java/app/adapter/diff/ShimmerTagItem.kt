package app.adapter.diff

/**
 * Placeholder row of the tag edit list, shown while the tags load.
 */
object ShimmerTagItem : TagListItem2()
