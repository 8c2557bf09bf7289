package a8

/**
 * Stands for okhttp's header checks under their shortened name (internal to okhttp): y checks a
 * header name, z a header's value.
 */
object v0_2 {
    @JvmStatic
    fun y(name: String?) {
        require(!name.isNullOrEmpty()) { "name is empty" }
        name.forEachIndexed { i, c ->
            require(c in '\u0021'..'\u007e') { "Unexpected char 0x${c.code.toString(16)} at $i in header name: $name" }
        }
    }

    @JvmStatic
    fun z(value: String?, name: String?) {
        requireNotNull(value) { "value for name $name == null" }
        value.forEachIndexed { i, c ->
            require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char 0x${c.code.toString(16)} at $i in $name value" }
        }
    }
}
