/*
 * Runs one of several flow-collector behaviours chosen by switchId, reading the three untyped
 * slots as whatever types that branch casts them to. Branches 0 to 7 each handle one case, and
 * every other switchId falls to the last branch. A caller must fill receiver, argument and extra
 * with the types the chosen branch expects, or the first emitted value throws ClassCastException.
 * Branches 1, 3, 4 and 5 forward values to a downstream collector held in one of the slots.
 */
package app.explore.model

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.categories.MapSearchCategories
import app.map.search.MapSearchViewModel
import app.search.SearchLoading
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class MapActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val switchId: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a branch-6 instance: emitContext becomes receiver, and the other two slots are
     * computed from emitContext and the downstream collector.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        emitContext,
        cf.y_2.b(emitContext),
        bf.F_2(downstream, null),
        6,
    )

    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                val emitted = value as MapPinCard
                val updated = emitted.copy()
                val vm = receiver as PinViewModel
                val card = extra as MapPinCard
                // injectOnce runs only when a card goes from unsaved to saved: card.isSaved false
                // and updated.isSaved true triggers it, while true then true, or removing a save,
                // does not.
                if (!card.isSaved && updated.isSaved) {
                    vm.injectOnce()
                }
                val latLng = argument as LatLng
                // A null list is treated as empty, which leaves stepItem null and cs false.
                val items = vm.cardsLiveData.d()?.list ?: emptyList()
                val stepItem = items
                    .filterIsInstance<StepItem>()
                    .firstOrNull { it.card.id == updated.id }
                val cs = stepItem?.isCategorySelected ?: false
                // The slider entry is replaced only when a matching locationId is found (index not
                // -1) and the new slider data is non-null with a non-blank locationId, so blank or
                // missing data does not overwrite a stored entry.
                val id = vm.sliderItems.indexOfFirst { it.locationId == updated.locationId() }
                val slider = updated.recommendationSliderData
                if (id >= 0 && slider != null && slider.locationId.isNotBlank()) {
                    vm.sliderItems[id] = slider
                }
                // The sync runs in the view model's scope on its dispatcher, so emit returns
                // without waiting for it.
                vm.viewModelScope.launch(vm.dispatcher) {
                    vm.syncSelectedLocation(updated, latLng, cs, card)
                }
            }
            1 -> {
                val newValue = value as String
                val oldValue = argument as String
                // Only a changed query is handled: an empty one clears the search and is not
                // forwarded, and a non-empty one goes to the collector in receiver.
                if (newValue != oldValue) {
                    if (newValue.isEmpty()) {
                        (extra as MapSearchCategories).clearSearch()
                    }
                    if (newValue.isNotEmpty()) {
                        (this.receiver as FlowCollector<Any?>).emit(newValue)
                    }
                }
            }
            2 -> {
                val state = value as Y4.e_2
                val node = receiver as X4.t_2
                val pair: Pair<X4.A_2, X4.m_2>
                if (state is Y4.h_2) {
                    val transition = X4.a_2.b
                    // The launch needs all three conditions; both paths clear D0 and set I0, so no
                    // launch can follow until D0 is set again.
                    if (state.d != a5.a_2.MEMORY_CACHE && node.D0 && node.v0 != X4.a_2.a) {
                        node.D0 = false
                        node.I0 = transition
                        (argument as CoroutineScope).launch(
                            block = X4.r_2(node, null) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        node.D0 = false
                        node.I0 = transition
                    }
                    pair = Pair(X4.z_2(state.d), X4.k(state.b as Drawable))
                } else {
                    if (state !is Y4.g_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Ordinals 0 and 1 share X4.y_2.a, ordinal 3 gives X4.x_2.a, and ordinal 2 or
                    // any other ordinal throws.
                    val requestState: X4.A_2 = when (state.a.ordinal) {
                        0, 1 -> X4.y_2.a
                        2 -> throw IllegalStateException()
                        3 -> X4.x_2.a
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val painter: Q0.c_2? = when (requestState) {
                        is X4.y_2 -> node.A0
                        is X4.x_2 -> node.B0
                        is X4.z_2 -> throw IllegalStateException()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A painter stored on node is preferred, and state.b is used only when that
                    // slot is null.
                    val resource: X4.m_2 = if (painter != null) {
                        X4.l(painter)
                    } else {
                        X4.k(state.b)
                    }
                    node.C0 = resource.b()
                    node.E0 = null
                    pair = Pair(requestState, resource)
                }
                val requestState = pair.first
                val resource = pair.second
                node.J0(resource)
                val listener = node.x0
                if (listener != null) {
                    val requestBuilder = extra as com.bumptech.glide.l
                    val model = requestBuilder.H0
                    val painter = resource.b()
                    listener.a.setValue(requestState)
                    listener.b.setValue(painter)
                }
                if (node.G0) {
                    c1.f_2.s(node)
                } else {
                    c1.f_2.t(node)
                }
            }
            3 -> {
                val newValue = value as String
                val oldValue = argument as String
                // Same flow as branch 1, but clearing resets the search view model: loading off,
                // empty query, and any open search session cancelled.
                if (newValue != oldValue) {
                    if (newValue.isEmpty()) {
                        (extra as MapSearchViewModel).apply {
                            loading.k(SearchLoading(false))
                            query.k("")
                            searchSession?.cancel(null)
                        }
                    }
                    if (newValue.isNotEmpty()) {
                        (this.receiver as FlowCollector<Any?>).emit(newValue)
                    }
                }
            }
            // A value is forwarded only when the stored key is still bf.b_2.b or distinctFlow.y
            // returns false for the previous and new keys; the stored key changes only when a
            // value is forwarded.
            4 -> {
                val distinctFlow = receiver as af.i_2
                val transformed = distinctFlow.x.invoke(value)
                val previousKey = argument as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                if (previous === bf.b_2.b || !(distinctFlow.y.invoke(previous, transformed) as Boolean)) {
                    previousKey.element = transformed
                    (extra as FlowCollector<Any?>).emit(value)
                }
            }
            5 -> {
                // Values are skipped while the predicate holds; from the first miss on everything passes.
                val matched = receiver as Ref.BooleanRef
                // matched is never reset here, so after the first value that fails the predicate,
                // later values pass without the predicate being called.
                if (matched.element) {
                    (argument as FlowCollector<Any?>).emit(value)
                    return
                }
                if (!(extra as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    (argument as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                bf.b_2.b(receiver as CoroutineContext, value, argument, extra as bf.F_2)
            }
            7 -> {
                val enabled = value as Boolean
                // A false value skips the compute function and stores false; a true value stores
                // the function's Boolean result.
                val result = if (enabled) {
                    val computeFn = (extra as u0.M0_2).value as (Any?, Any?) -> Any?
                    val screenHolder = argument as d0.h0_2
                    computeFn.invoke(screenHolder.b(), screenHolder.c.value) as Boolean
                } else false
                (receiver as u0.f0_2).value = result
            }
            else -> {
                // Each value cancels the job started for the previous value and waits for it with
                // join before launching, so two runs never overlap; the new job is stored for the
                // next emission.
                val job = receiver as Ref.ObjectRef<Job?>
                val previous = job.element
                if (previous != null) {
                    previous.cancel(s0.a_2())
                    previous.join()
                }
                val scope = argument as CoroutineScope
                // UNDISPATCHED runs the block at once, until its first suspension, before emit
                // returns.
                val newJob = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = s0.f_2(extra as Function2<*, *, *>, value, scope, null) as suspend CoroutineScope.() -> Unit
                )
                (receiver as Ref.ObjectRef<Job?>).element = newJob
            }
        }
    }
}
