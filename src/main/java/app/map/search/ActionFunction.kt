package app.map.search

import app.state.StringHeaderItem

internal class ActionFunction(
    private val kind: Int,
    private val position: Int,
    private val target: Any,
) : () -> Any? {
    constructor(position: Int, fragment: RecommendSearchFragment) : this(0, position, fragment)

    constructor(state: StringHeaderItem, position: Int) : this(1, position, state)

    override fun invoke(): Any? {
        // Kind 0 comes from the fragment constructor and kind 1 from the StringHeaderItem one.
        when (kind) {
            0 -> {
                val s = target as RecommendSearchFragment
                if (position > 0) s.binding!!.recyclerView.h0(0)
                return Unit
            }

            else -> {
                val state = target as StringHeaderItem
                val t = (state.currentState().items.firstOrNull())
                // No first item or a value of 0 gives false; otherwise it matches index minus
                // position. For example, index 5 and position 2 match value 3.
                return if (t == null || t.value == 0) false
                else t.value == state.currentState().index - position
            }
        }
    }
}
