/*
 * Runs one of several unrelated flow-collection jobs, chosen by the integer kind given at
 * construction. target and owner are untyped and are cast in each branch to the types that kind
 * needs, so a mismatched pair fails with a ClassCastException on the first emitted value, not at
 * construction. Many branches reshape the incoming value and pass it on by emitting into target.
 * Others update a view model or launch coroutines in a scope held by owner. Kinds 4 and 5 report
 * through a Ref held in owner, and kind 6 keeps a BooleanRef in target across emissions.
 */
package app.explore.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import camera.CameraController
import cities.CitySearchState
import cities.CitySearchViewModel
import com.mapbox.geojson.Point
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.map.TagCategories
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import filter.MapFilterViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import mapping.TagMapper
import pins.PinsUiState
import pins.PinsViewModel
import search.SearchLoading
import search.SearchQuery
import search.SearchViewModel
import selectors.TagSelector
import tags.TagSearchViewModel

/**
 * Flow collector shared by several screens; [kind] selects what is done with each value.
 */
@Suppress("UNCHECKED_CAST")
class MapPinTask(
    val kind: Int,
    val target: Any?,
    val owner: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes kind 9, where target holds the card that loadPinCard later receives as previousCard.
     */
    constructor(owner: PinsViewModel, target: MapPinCard) : this(9, target, owner)

    // Sends a single START command once a positive subscriber count is seen.
    suspend fun startOnce(value: Int) {
        // Zero or negative counts leave the flag alone, so a run of 0 then 2 sends START on the 2.
        if (value <= 0) return
        val started = target as Ref.BooleanRef
        // The flag is kept in target, not in a local, so it persists across calls; after 2 has
        // sent START, a later 3 returns here.
        if (started.element) return
        started.element = true
        (owner as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Any other WorkInfo state, running or failed, is ignored, so neither the context load
            // nor refresh happens.
            0 -> if ((value as WorkInfo).state == WorkInfo.State.SUCCEEDED) {
                val card = target as MapPinCard
                val saved = card.isSaved()
                val viewModel = owner as PinCardViewModel
                // A context card is loaded only for an unsaved card whose context type is exactly
                // "CATEGORY". The load runs in its own coroutine, so refresh below does not wait
                // for it.
                if (!saved && card.getContextType() == "CATEGORY") {
                    // Id and name are read before the launch, so the coroutine works with the
                    // values the card had at this moment.
                    val contextId = card.getContextId()
                    val contextName = card.getContextName()
                    viewModel.viewModelScope.launch {
                        viewModel.loadContextCard(contextId, contextName)
                    }
                }
                viewModel.refresh()
            }
            // Kinds 1 to 3 follow the same order: cancel the previous search job, publish loading,
            // record the query, then forward the query to target.
            1 -> {
                val query = value as String
                val viewModel = owner as SearchViewModel
                // Cancelling first stops an older search from writing its results after the new
                // query's loading state has been set.
                viewModel.searchJob?.cancel(null)
                viewModel.updateState(SearchLoading(true))
                viewModel.sendEvent(SearchQuery(query))
                (target as FlowCollector<Any?>).emit(query)
            }
            2 -> {
                val query = value as String
                val viewModel = owner as TagSearchViewModel
                viewModel.searchJob?.cancel(null)
                viewModel.loading.k(true)
                viewModel.query.k(query)
                (target as FlowCollector<Any?>).emit(query)
            }
            3 -> {
                val query = value as String
                val viewModel = owner as CitySearchViewModel
                viewModel.searchJob?.cancel(null)
                val state = CitySearchState(true)
                viewModel.state.k(state)
                viewModel.query.k(query)
                (target as FlowCollector<Any?>).emit(query)
            }
            // The throwable is stored in owner and then rethrown unchanged, so the failure still
            // propagates and the caller can also see which exception came from downstream.
            4 -> try {
                (target as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                // Remember what the downstream threw before passing it on.
                (owner as Ref.ObjectRef<Throwable>).element = e
                throw e
            }
            // target is a suspending predicate. Values it rejects are dropped and collection
            // continues.
            5 -> if ((target as suspend (Any?) -> Boolean)(value)) {
                // First match found: keep it and stop collecting.
                (owner as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector, so the code that catches it can tell this
                // abort apart from others. The matched value stays in owner.
                throw AbortFlowException(this)
            }
            // Any Number is accepted, and toInt truncates it, so 0.9 counts as 0 and sends
            // nothing.
            6 -> startOnce((value as Number).toInt())
            7 -> {
                val map = value as StMap
                val tagsObjects: List<TagObject> = map.getTagsObjects()
                val viewModel = owner as MapFilterViewModel
                // The sequence is lazy, so filtering, de-duplication, sorting and mapping all run
                // in the single toList pass.
                val tags = tagsObjects.asSequence()
                    .filter(TagSelector(25))
                    .distinctBy(TagSelector(26))
                    .sortedWith(D1.e_2(17))
                    .map(TagMapper(viewModel, 5))
                    .toList()
                // Only categories with a tag count of zero are kept. They are sent together with
                // the tag list as one Pair.
                val emptyCategories = map.getCategories()
                    .filter { c: TagCategories -> c.getTagsCount() == 0 }
                (target as FlowCollector<Any?>).emit(Pair(tags, emptyCategories))
            }
            8 -> {
                val preferences = value as Preferences
                // A missing preference key yields null, and that null is what gets passed into the
                // conversion.
                val stored = d9.n_2(preferences[d9.z_2.a] as String?)
                (target as FlowCollector<Any?>).emit(stored)
            }
            9 -> {
                val card = value as MapPinCard
                val viewModel = owner as PinsViewModel
                val state = viewModel.uiState.value as PinsUiState?
                val items = state?.items ?: emptyList<Any?>()
                // The card is matched by id to reuse its selected flag. A null state, an empty
                // list or no matching id all give false.
                val existing = items.filterIsInstance<PinListItem>()
                    .firstOrNull { it.card.getId() == card.getId() }
                // showPinCard runs before the launch, so the card is shown with its selection
                // before loadPinCard starts on ioContext.
                viewModel.showPinCard(card, existing?.selected ?: false)
                val previousCard = target as MapPinCard
                viewModel.viewModelScope.launch(viewModel.ioContext) {
                    viewModel.loadPinCard(card, previousCard)
                }
            }
            10 -> {
                val points = arrayOf(value as Point)
                val controller = target as CameraController
                // copyOf hands the camera a fresh array. A null camera skips the move entirely.
                controller.camera?.moveTo(points.copyOf(), null)
            }
            11 -> {
                val targetValue = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // The animation is launched only when both offsets are specified and their y
                // values differ. For example, a change in x alone with the same y snaps directly.
                if (animatable.value.isSpecified && targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (owner as CoroutineScope).launch(block = r0.z_2(animatable, targetValue, null))
                } else {
                    // snapTo suspends this emit call itself, unlike the launched animation.
                    animatable.snapTo(targetValue)
                }
            }
            12 -> {
                val interaction = value as Interaction
                val scope = owner as CoroutineScope
                val instance = target as K4.g_2
                // Release and cancel both pass the original press, so the press they end is the
                // one that gets resolved.
                if (interaction is PressInteraction.Press) {
                    instance.v(interaction, scope)
                } else if (interaction is PressInteraction.Release) {
                    instance.N(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    instance.N(interaction.press)
                } else {
                    // Enter, focus and drag-start interactions are added to this list. Exit,
                    // unfocus, stop and cancel remove the interaction they refer to.
                    val stateLayer = instance.x as X0.t_2
                    val isHover = interaction is HoverInteraction.Enter
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else if (interaction is DragInteraction.Cancel) {
                        interactions.remove(interaction.start)
                    } else {
                        // Other interaction types change neither the list nor the recorded
                        // interaction.
                        return
                    }
                    // The last entry counts as current. For example, after hover, focus and then
                    // hover exit, focus remains current.
                    val newInteraction = interactions.lastOrNull()
                    // Nothing is animated, and e is not updated, unless the current interaction
                    // actually changes.
                    if (stateLayer.e as Interaction? != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = stateLayer.b as State<t0.g_2>
                            // The alpha depends on the interaction just received, not on
                            // newInteraction. For example, hover, then focus, then unfocus makes
                            // hover current again, but because the last event was Unfocus the
                            // alpha is 0.0f.
                            val targetAlpha = when {
                                isHover -> rippleAlpha.value.c
                                interaction is FocusInteraction.Focus -> rippleAlpha.value.b
                                interaction is DragInteraction.Start -> rippleAlpha.value.a
                                else -> 0.0f
                            }
                            // The spec follows newInteraction instead. Focus and drag start use a
                            // 45-unit tween.
                            val spec = when (newInteraction) {
                                is HoverInteraction.Enter -> t0.s_2.a
                                is FocusInteraction.Focus -> TweenSpec<Float>(45, easing = d0.A_2.b)
                                is DragInteraction.Start -> TweenSpec<Float>(45, easing = d0.A_2.b)
                                else -> t0.s_2.a
                            }
                            scope.launch(block = t0.v_2(stateLayer, targetAlpha, spec, null))
                        } else {
                            // When the list empties, the exit spec is a 150-unit tween only if the
                            // interaction being left was a drag start.
                            val previous = stateLayer.e as Interaction?
                            val spec = if (previous is DragInteraction.Start) {
                                TweenSpec<Float>(150, easing = d0.A_2.b)
                            } else {
                                t0.s_2.a
                            }
                            scope.launch(block = t0.w_2(stateLayer, spec, null))
                        }
                        // This is recorded after the launch, so the next emission compares against
                        // the interaction just shown.
                        stateLayer.e = newInteraction
                    }
                }
            }
            13 -> {
                // A missing set is treated as empty, so the result is true only if the set
                // contains the owner string.
                val viewed = (value as Preferences)[stringSetPreferencesKey("MAP_SLIDER_VIEWED")]
                val seen = (viewed ?: emptySet()).contains(owner as String)
                (target as FlowCollector<Any?>).emit(seen)
            }
            14 -> {
                // owner supplies the key. When the key is absent, the value sent downstream is 0.
                val stored = (value as Preferences)[owner as Preferences.Key<Int>]
                (target as FlowCollector<Any?>).emit(stored ?: 0)
            }
            else -> {
                (target as v4.e_2).b(owner as z4.n_2, value as v4.c_2)
            }
        }
    }
}
