package app.map.marker;

import android.graphics.Bitmap;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxStyleManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adds $assetId to the current map style under the id $currentLabelId.
 */
public final class AddBitmapStampCoroutine extends Ge.i_2 implements Function2 {
    public final Bitmap $assetId;
    public final String $currentLabelId;
    public final MapView $flagId;

    public AddBitmapStampCoroutine(MapView mapView, String currentLabelId, Bitmap bitmap, Ee.a_2 continuation) {
        super(2, continuation);
        this.$flagId = mapView;
        this.$currentLabelId = currentLabelId;
        this.$assetId = bitmap;
    }

    @Override
    public final Ee.a_2 create(Object value, Ee.a_2 continuation) {
        // The first argument is ignored; the three captured values are copied into a new instance.
        return new AddBitmapStampCoroutine(this.$flagId, this.$currentLabelId, this.$assetId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddBitmapStampCoroutine) create((Xe.F_2) scope, (Ee.a_2) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(result);
        MapboxStyleManager style = this.$flagId.getMapboxMap().getStyle();
        // With no style loaded, nothing is added and null is returned, so callers must treat null
        // as "not added".
        if (style != null) {
            return style.addImage(this.$currentLabelId, this.$assetId);
        }
        return null;
    }
}
