/*
 * Reports, as a Boolean coroutine result, whether a map view's current style already holds both of
 * two named images. The body never suspends: invoke clones it through create onto the caller's
 * continuation and runs invokeSuspend once, which reads the style and checks each id.
 */
package app.map.marker;

import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StyleImageCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $continuationLabel;
    public final MapView $flagId;
    public final String $payload;

    public StyleImageCheckCoroutine(MapView mapView, String continuationLabel, String payload, Continuation continuation) {
        super(2, continuation);
        this.$flagId = mapView;
        this.$continuationLabel = continuationLabel;
        this.$payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String label = this.$continuationLabel;
        return new StyleImageCheckCoroutine(this.$flagId, label, this.$payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StyleImageCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts true and is cleared by either failure case, so true means a loaded style that
        // holds both images.
        boolean hasImages = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Style style = this.$flagId.getMapboxMap().getStyle();
        if (style != null) {
            boolean hasStyleImage = style.hasStyleImage(this.$continuationLabel);
            // Short-circuits, so the second id is queried only if the first exists; for example,
            // first present and second missing still yields false.
            if (!hasStyleImage || !style.hasStyleImage(this.$payload)) {
                hasImages = false;
            }
        } else {
            // A style that is not yet loaded counts as missing images rather than an error.
            hasImages = false;
        }
        return Boolean.valueOf(hasImages);
    }
}
