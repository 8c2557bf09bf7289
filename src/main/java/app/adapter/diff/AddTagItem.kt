package app.adapter.diff

/** The row after a place's tags that opens the tag editor (TagEditAdapter's type 2). */
object AddTagItem : TagListItem2()
