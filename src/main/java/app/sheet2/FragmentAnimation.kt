package app.sheet2

import com.steps.app.steps.R

/** The four animations of a fragment transaction. */
enum class FragmentAnimation(
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
) {
    RIGHT_TO_LEFT(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right),
}
