package style

/** Text formatting of user-facing names. */
object StyleUtils {
    /** A name as shown: trimmed, each word starting with a capital letter. */
    @JvmStatic
    fun formatName(name: String): String =
        name.trim().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }

    /** A value as analytics reports it: its first letter capitalised ("place" becomes "Place"). */
    @JvmStatic
    fun formatValue(value: String): String = value.replaceFirstChar { it.titlecase() }

    /** A password the app accepts: at least six characters. */
    @JvmStatic
    fun isValidPassword(password: String): Boolean = password.length >= 6
}
