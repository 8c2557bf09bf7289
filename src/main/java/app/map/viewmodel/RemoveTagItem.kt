/*
 * Tag row item built with TagItem(1); its label is the name, which ButtonViewHolder.bind writes as
 * button text.
 */
package app.map.viewmodel

import app.util.StringFormatter

class RemoveTagItem(val name: String) : TagItem(1) {

    override fun label(): String = name

    /**
     * Equal only to another RemoveTagItem with the same name; an AddTagItem of that name never
     * matches, and hashCode uses the name alone to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveTagItem) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        return result
    }

    override fun toString(): String {
        return StringFormatter.build(StringBuilder("RemoveTag(name="), this.name, ")")
    }
}
