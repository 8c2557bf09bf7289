/*
 * Tag row item built with TagItem(0); its label is the name, which ButtonViewHolder.bind writes as
 * button text.
 */
package app.map.viewmodel

import app.util.StringFormatter

class AddTagItem(val name: String) : TagItem(0) {

    override fun label(): String = name

    /**
     * Two AddTagItems are equal exactly when their names match; a RemoveTagItem with the same name
     * is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddTagItem) {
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
        return StringFormatter.build(StringBuilder("AddTag(name="), this.name, ")")
    }
}
