package app.createpost

/**
 * Click handler: kind 0 goes back, any other kind opens the main post menu.
 */
class PostProfileClickHandler(
    val fragment: PostProfileFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val parentFragmentManager = fragment.parentFragmentManager
                // Pops the parent fragment manager's back stack, not a child stack.
                parentFragmentManager.popBackStack()
            }
            else -> {
                val viewModel = fragment.viewModel
                val post = viewModel.currentState.mainPost
                // While the main post is null, the menu click does nothing.
                if (post != null) {
                    viewModel.sendAction(ShowMainPostMenuEffect(post))
                }
            }
        }
    }
}
