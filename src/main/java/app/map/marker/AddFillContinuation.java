/*
 * Holds the state of a suspended BaseMarkerManager.buildIconCountMarker call. On resume,
 * invokeSuspend passes control back to that function with this object as its continuation.
 */
package app.map.marker;

import app.mapupdate.FeatureAnnotationView;

public final class AddFillContinuation extends Ge.c_2 {
    public Object abstractPlaceContext;
    public String annotationId;
    public Object arguments2;
    public Object arguments3;
    public FeatureAnnotationView annotation;
    public BaseMarkerManager controller;
    public Object obj;
    public int label;
    public String layerId;
    public final BaseMarkerManager this$0;

    public AddFillContinuation(BaseMarkerManager baseMarkerManager, Ee.a_2 continuation) {
        super(continuation);
        this.this$0 = baseMarkerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.obj = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Every argument except the manager and this object is null, or 0 for the int slot; the
        // resume value sits in obj.
        return BaseMarkerManager.buildIconCountMarker(this.this$0, null, null, 0, null, null, this);
    }
}
