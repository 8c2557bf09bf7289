/*
 * Tag chip item holding one tag string; equality and hash use only the tag, so equal text means
 * equal items.
 */
package app.search.adapter

class SearchTag(val tag: String) : GalleryMode() {

    override operator fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is SearchTag) return false

        val h = other as SearchTag
        if (tag != h.tag) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        return tag.hashCode()
    }

    override fun toString(): kotlin.String {
        return "SearchTag(tag=" + tag + ")"
    }
}
