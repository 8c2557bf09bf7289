package rf

/**
 * Stands for okhttp's Headers under its shortened name (its constructor from checked names and
 * values is private), handing on to Headers.headersOf.
 */
class C_2(namesAndValues: Array<String>) {
    @JvmField
    val headers: okhttp3.Headers = okhttp3.Headers.headersOf(*namesAndValues)
}
