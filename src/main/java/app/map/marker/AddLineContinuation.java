/*
 * Saves the state of a suspended BaseMarkerManager.buildCountMarker call. On resume, invokeSuspend
 * calls that function again with this object as its continuation.
 */
package app.map.marker;

import app.mapupdate.EmojiAnnotationView;

public final class AddLineContinuation extends Ge.c_2 {
    public Object abstractPlaceContext;
    public BaseMarkerManager controller;
    public String id;
    public Object arguments2;
    public Object arguments3;
    public Object arguments4;
    public Object savedValue;
    public EmojiAnnotationView annotation;
    public int label;
    public String layerId;
    public final BaseMarkerManager this$0;

    public AddLineContinuation(BaseMarkerManager baseMarkerManager, Ee.a_2 continuation) {
        super(continuation);
        this.this$0 = baseMarkerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes into arguments4 here, not into a field named obj, so code reading
        // it must use arguments4.
        this.arguments4 = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // The other arguments are null, and 0 for the int parameter.
        return BaseMarkerManager.buildCountMarker(this.this$0, null, null, 0, null, null, this);
    }
}
