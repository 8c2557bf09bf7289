package R1

/**
 * Stands for androidx.core's PathParser.PathDataNode under its shortened name (the library's
 * constructors are package-private): one path command and its numbers.
 */
class i_2(@JvmField val type: Char, @JvmField val params: FloatArray) {
    constructor(node: i_2) : this(node.type, node.params.copyOf())
}
