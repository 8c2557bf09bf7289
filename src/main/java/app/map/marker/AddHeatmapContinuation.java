/*
 * Keeps the state of a suspended BaseMarkerManager.buildTextIconMarker call, including an int
 * budgetPerGroup. invokeSuspend resumes that function, passing this object as its continuation.
 */
package app.map.marker;

import app.mapupdate.FeatureAnnotationView;

public final class AddHeatmapContinuation extends Ge.c_2 {
    public Object abstractPlaceContext;
    public String annotationId;
    public Object arguments2;
    public Object arguments3;
    public FeatureAnnotationView annotation;
    public int budgetPerGroup;
    public BaseMarkerManager controller;
    public int label;
    public String layerId;
    public Object obj;
    public final BaseMarkerManager this$0;

    public AddHeatmapContinuation(BaseMarkerManager baseMarkerManager, Ee.a_2 continuation) {
        super(continuation);
        this.this$0 = baseMarkerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.obj = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Passes null for the five object arguments and 0 for the int argument; the resume value
        // was stored in obj just before.
        return BaseMarkerManager.buildTextIconMarker(this.this$0, null, null, null, null, null, 0, this);
    }
}
