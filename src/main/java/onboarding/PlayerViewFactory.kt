/*
 * Creates a PlayerView attached to the player held in the given state, with the built-in playback
 * controls turned off.
 */
package onboarding

import android.content.Context
import android.view.ViewGroup
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    val state: PlayerState,
    val kind: Int,
) : Function1<Context, PlayerView> {
    override fun invoke(context: Context): PlayerView {
        val view = PlayerView(context)
        // Both dimensions are -1 (MATCH_PARENT), so the view fills its container.
        view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        view.setPlayer(state.player)
        view.setResizeMode(3)
        view.setUseController(false)
        return view
    }

}
