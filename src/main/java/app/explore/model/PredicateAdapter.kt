/*
 * Wraps a Kotlin lambda as a java.util.function.Predicate, delegating each test to it.
 */
package app.explore.model

import java.util.function.Predicate

class PredicateAdapter(private val filter: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = filter(t)
}
