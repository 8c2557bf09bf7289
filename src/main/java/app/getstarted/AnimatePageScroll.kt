/*
 * Animates the pager to the page stored in signupState, starting at offset zero with a default
 * tween; run must be called from a coroutine.
 */
package app.getstarted

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class AnimatePageScroll(
    val scrollState: PagerState,
    val signupState: SignupState
) {
    suspend fun run() { scrollState.animateScrollToPage(signupState.page, 0.0f, tween()) }
}
