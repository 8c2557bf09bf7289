package app.repository

import app.map.search.LoadingState
import app.map.search.MapSearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onEach

/**
 * The typed queries after the one the screen already shows ([current]); each one puts [viewModel]
 * into loading, which its search ends.
 */
fun Flow<String>.throttling(current: String, viewModel: MapSearchViewModel): Flow<String> =
    dropWhile { it == current }.onEach { viewModel.events.value = LoadingState(true) }
