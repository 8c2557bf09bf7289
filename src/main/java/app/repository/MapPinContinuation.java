/*
 * Continuation for MapPlaceRepository.updatePinCard. It carries slots for a generic value, a
 * MapPinCard and a String that the method can hold while it is suspended.
 */
package app.repository;

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapPinContinuation extends ContinuationImpl {
    public Object savedValue;
    public MapPinCard mapPinCard;
    public String savedText;
    public int labelBits;
    public Object result;
    public final MapPlaceRepository this$0;

    public MapPinContinuation(MapPlaceRepository mapPlaceRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mapPlaceRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters updatePinCard with a null card argument; its result, possibly
        // COROUTINE_SUSPENDED, is returned as is.
        return this.this$0.updatePinCard(null, this);
    }
}
