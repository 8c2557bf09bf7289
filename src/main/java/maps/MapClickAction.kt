/*
 * Adapts a one-argument action into a no-argument callback by calling it with the stored map when
 * invoked.
 */
package maps

import com.steps.app.steps.v3.ui.model.map.StMap

class MapClickAction(
    @JvmField val action: Function1<StMap, Unit>,
    @JvmField val map: StMap,
    @JvmField val kind: Int
) :
    Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> action.invoke(map)
            else -> action.invoke(map)
        }
    }
}
