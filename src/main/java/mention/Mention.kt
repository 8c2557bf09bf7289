package mention

/** A place, step or user tagged in a post's text. */
data class Mention(val text: String, val type: String, val id: String?)
