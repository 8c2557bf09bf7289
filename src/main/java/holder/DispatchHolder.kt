/*
 * Holds an integer kind and two untyped values, all set once in the constructor and exposed as
 * plain Java fields.
 */
package holder

class DispatchHolder {
    @JvmField val second: Any?
    @JvmField val kind: Int
    @JvmField val first: Any?

    constructor(kind: Int, second: Any?, first: Any?) : super() {
        this.kind = kind
        this.second = second
        this.first = first
    }
}
