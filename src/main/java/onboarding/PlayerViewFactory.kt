package onboarding

import android.content.Context
import android.view.ViewGroup

class PlayerViewFactory(
    val state: PlayerState,
    val kind: Int,
) : Function1<Context, Q3.F_2> {
    /**
     * Builds a new view per call, filling its parent, bound to state.player, with the controller
     * off.
     */
    override fun invoke(context: Context): Q3.F_2 {
        val view = Q3.F_2(context)
        view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        view.setPlayer(state.player)
        view.setResizeMode(3)
        view.setUseController(false)
        return view
    }

}
