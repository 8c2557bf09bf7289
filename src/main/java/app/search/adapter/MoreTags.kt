package app.search.adapter

/**
 * The "+N" item after the tags a search row shows: how many of its matched tags are left out.
 */
data class MoreTags(val count: Int) : GalleryMode()
