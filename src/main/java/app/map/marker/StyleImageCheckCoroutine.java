package app.map.marker;

import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Yields true only when a style is loaded and it holds both image ids, $continuationLabel and
 * $payload.
 */
public final class StyleImageCheckCoroutine extends Ge.i_2 implements Function2 {
    public final String $continuationLabel;
    public final MapView $flagId;
    public final String $payload;

    public StyleImageCheckCoroutine(MapView mapView, String continuationLabel, String payload, Ee.a_2 continuation) {
        super(2, continuation);
        this.$flagId = mapView;
        this.$continuationLabel = continuationLabel;
        this.$payload = payload;
    }

    @Override
    public final Ee.a_2 create(Object value, Ee.a_2 continuation) {
        String label = this.$continuationLabel;
        return new StyleImageCheckCoroutine(this.$flagId, label, this.$payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is created for each invoke, so one run never reuses another run's
        // state.
        return ((StyleImageCheckCoroutine) create((Xe.F_2) scope, (Ee.a_2) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean hasImages = true;
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(result);
        Style style = this.$flagId.getMapboxMap().getStyle();
        // No loaded style counts as missing images, so the result is false rather than an error.
        if (style != null) {
            boolean hasStyleImage = style.hasStyleImage(this.$continuationLabel);
            // The second id is looked up only when the first one exists.
            if (!hasStyleImage || !style.hasStyleImage(this.$payload)) {
                hasImages = false;
            }
        } else {
            hasImages = false;
        }
        return Boolean.valueOf(hasImages);
    }
}
