/*
 * A tag action that carries an optional result key and a list of filters.
 */
package app.tags

data class Done(
    val resultKey: String?,
    val filters: List<Any>,
) : TagAction()
