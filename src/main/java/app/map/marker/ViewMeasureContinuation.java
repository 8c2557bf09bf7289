/*
 * Keeps the suspended state of ViewBitmapRenderer.snapshotSuspended, holding the view across a
 * suspension. invokeSuspend re-enters that method with this object as its continuation.
 */
package app.map.marker;

import android.view.View;

public final class ViewMeasureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ViewBitmapRenderer owner;
    public View view;
    public int state;

    public ViewMeasureContinuation(ViewBitmapRenderer viewBitmapRenderer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = viewBitmapRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and flags the call as resumed before re-entering it
        this.result = result;
        // The low bits survive, e.g. state 1 becomes 0x80000001. The view argument is null, so the
        // method must use the view field.
        this.state |= Integer.MIN_VALUE;
        return this.owner.snapshotSuspended(null, this);
    }
}
