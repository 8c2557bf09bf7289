package app.map2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that creates a post through the view model's post repository. */
internal fun postCreateLambda(
    viewModel: MapViewModel,
    text: String,
    mapId: String,
    stepId: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.postRepository.createPost(text, mapId, stepId)
}
