package app.sheet2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Generic base ViewModel holding a UI state and a flow of one-time actions.
 *
 * @param State The state type for the StateFlow
 * @param Action The action/event type for the action flow
 */
abstract class StateViewModel<State : Any, Action : Any>(initialState: State) : BaseViewModel() {

    /**
     * StateFlow ignores a value equal to the current one, so an update that returns an equal state
     * notifies no collector.
     */
    val stateFlow = MutableStateFlow(initialState)

    /**
     * No replay and no buffer: emit suspends until every subscriber has the action, and an action
     * sent with no collector is dropped.
     */
    private val actionChannel = MutableSharedFlow<Action>(0, 0, BufferOverflow.SUSPEND)

    /**
     * Read-only view of the state for the UI to collect.
     */
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    /**
     * Read-only view of the one-time UI events.
     */
    val actions: SharedFlow<Action>
        get() = actionChannel.asSharedFlow()

    /**
     * Get the current state value synchronously.
     */
    val currentState: State
        get() = stateFlow.value

    /**
     * Update the state atomically.
     *
     * @param data Function that receives current state and returns new state
     */
    fun updateState(data: State.() -> State) {
        // update may run the lambda again on a concurrent change, so data must have no side
        // effects.
        stateFlow.update { currentState -> currentState.data() }
    }

    /**
     * Update the state with a reducer class written over any state (the merged mapper classes,
     * whose kind picks the state type they copy).
     */
    @JvmName("updateStateWith")
    @Suppress("UNCHECKED_CAST")
    fun updateState(reducer: Function1<*, *>) = updateState { (reducer as (Any?) -> Any?)(this) as State }

    /**
     * Send an action event to be consumed by the UI (one-time event).
     *
     * @param newAction The action to send
     */
    fun sendAction(newAction: Action) {
        // Emitting in a coroutine keeps callers from suspending. A pending emit is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            actionChannel.emit(newAction)
        }
    }
}
