/*
 * Wraps an upstream Flow and, when collected, forwards its values to the caller's collector
 * through an adapter chosen by an id fixed at construction. Ids 0 to 26 select an
 * IndexedFlowCollector. Ids 27 and 28, and any id outside 0 to 28, select a PreferenceFlowMapper.
 * Each branch collects the upstream exactly once. Each returns either COROUTINE_SUSPENDED or Unit,
 * so collection ends when the upstream's does.
 */
package app.repository;

import app.preferences.PreferenceFlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the wrapped flow through a collector chosen by {@code $id}.
 */
public final class IndexedFlow
implements Flow {
    /**
     * Decides the adapter in collect; it is final, so one IndexedFlow uses the same adapter for
     * every collection.
     */
    public final int $id;
    /**
     * Each collect call starts a new collection of this upstream, so a cold upstream runs again
     * every time.
     */
    public final Flow $this_unsafeFlow;

    /**
     * Does no checks: a null flow only fails, with NullPointerException, when collect is called.
     */
    public IndexedFlow(Flow flow, int n) {
        this.$id = n;
        this.$this_unsafeFlow = flow;
    }

    /**
     * Wraps the downstream collector in the adapter for $id and passes it to the upstream's
     * collect with the caller's continuation, so a suspension inside the upstream suspends this
     * call too.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Ids 10 to 26 are shifted up by three when choosing the collector id, id 9 maps to 11, id
        // 8 to 9, and ids 0 to 7 keep their value; for example $id 15 builds an
        // IndexedFlowCollector with 18 and $id 8 one with 9.
        switch (this.$id) {
            // Written first but taken only when no case label matches, that is for ids below 0 or
            // above 28; these pass 2 to PreferenceFlowMapper, so $id -1 and $id 100 behave the
            // same.
            default: {
                Object object = this.$this_unsafeFlow.collect(new PreferenceFlowMapper(flowCollector, 2), continuation);
                // COROUTINE_SUSPENDED is returned unchanged so that the caller suspends as well;
                // any other result means the collection finished, and it is replaced by Unit.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Ids 27 and 28 are the only listed ids that use PreferenceFlowMapper instead of
            // IndexedFlowCollector.
            case 28: {
                Object object = this.$this_unsafeFlow.collect(new PreferenceFlowMapper(flowCollector, 1), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Id 27 passes 0 and id 28 passes 1, while the default passes 2, so all three
            // PreferenceFlowMapper arguments are reached from this class.
            case 27: {
                Object object = this.$this_unsafeFlow.collect(new PreferenceFlowMapper(flowCollector, 0), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // From here down to id 10 the collector id is $id plus three: 26 gives 29 and 10 gives
            // 13.
            case 26: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 29), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 28), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 27), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 26), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 25), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 24), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 23), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 22), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 21), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 20), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 19), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 18), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 17), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 16), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 15), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 14), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 13), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Id 9 breaks the plus-three pattern and maps to 11, so no id here produces collector
            // id 10 or 12.
            case 9: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 11), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Id 8 maps to 9, one above itself.
            case 8: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 9), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Ids 7 down to 1 pass their own value through unchanged, as does 0 below.
            case 7: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 7), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 6), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 5), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 4), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 3), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 2), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Id 1 is the last case with a body; id 0 is handled after the switch.
            case 1: {
                Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 1), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return Unit.INSTANCE;
            }
            // Case 0 has no body and falls out of the switch to the code below; every other case
            // and the default return inside the switch, so only id 0 gets there.
            case 0: 
        }
        // Uses an IndexedFlowCollector with 0 and, like every branch, maps a finished collection
        // to Unit.
        Object object = this.$this_unsafeFlow.collect(new IndexedFlowCollector(flowCollector, 0), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        // Reached only after the upstream completes without suspending; an exception from the
        // upstream or the adapter propagates out of collect instead.
        return Unit.INSTANCE;
    }
}
