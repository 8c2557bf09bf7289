/*
 * Resumption frame for RoomModelCollector.b, held in source: invokeSuspend saves the outcome in
 * result, sets the sign bit of state and calls b again with a null value and this frame.
 */
package app.search;

import app.repository.RoomModelCollector;

public final class SourceContinuation extends Ge.c_2 {
    public Object result;
    public int state;
    public final RoomModelCollector source;

    public SourceContinuation(RoomModelCollector roomModelCollector, Ee.a_2 continuation) {
        super(continuation);
        this.source = roomModelCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
