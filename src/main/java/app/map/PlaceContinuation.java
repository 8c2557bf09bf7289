/*
 * Resumption frame for MapPinTask.runCase: invokeSuspend records the value it was resumed with,
 * sets the top bit of label, and calls runCase again with a null first argument and this frame.
 */
package app.map;

import app.explore.model.MapPinTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceContinuation extends ContinuationImpl {
    public final MapPinTask placeSource;
    public Object result;
    public int label;

    public PlaceContinuation(MapPinTask mapPinTask, Continuation continuation) {
        super(continuation);
        this.placeSource = mapPinTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.placeSource.runCase(null, this);
    }
}
