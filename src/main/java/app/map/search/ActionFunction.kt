/*
 * A callable that, for kind 0, calls h0(0) on the fragment's recycler view when position is above
 * zero; every kind returns Unit.
 */
package app.map.search

internal class ActionFunction(
    private val kind: Int,
    private val position: Int,
    private val target: Any,
) : () -> Any? {
    constructor(position: Int, fragment: RecommendSearchFragment) : this(0, position, fragment)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val s = target as RecommendSearchFragment
                if (position > 0) s.binding!!.recyclerView.h0(0)
                return Unit
            }
        }
        return Unit
    }
}
