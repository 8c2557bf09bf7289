/*
 * Holds the state of a suspended BaseMarkerManager.addLine call. invokeSuspend hands control back
 * to addLine on resume, with this object as its continuation.
 */
package app.map.marker;

import app.mapupdate.FeatureImageAnnotationView;

public final class AddSymbolContinuation extends Ge.c_2 {
    public Object abstractPlaceContext;
    public String annotationId;
    public Object arguments;
    public Object arguments2;
    public Object arguments3;
    public Object arguments4;
    public FeatureImageAnnotationView annotation;
    public BaseMarkerManager controller;
    public int label;
    public String layerId;
    public final BaseMarkerManager this$0;

    public AddSymbolContinuation(BaseMarkerManager baseMarkerManager, Ee.a_2 continuation) {
        super(continuation);
        this.this$0 = baseMarkerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is kept in the arguments field, so code reading it after resume must
        // look there rather than in arguments2 to arguments4.
        this.arguments = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Every argument other than the manager and this object is null.
        return BaseMarkerManager.addLine(this.this$0, null, null, null, null, null, this);
    }
}
