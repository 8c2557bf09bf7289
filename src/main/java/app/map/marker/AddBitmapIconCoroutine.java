/*
 * Registers one bitmap under one image id in a map view's loaded style, as a coroutine body that
 * finishes without suspending. invoke builds a copy through create on the caller's continuation
 * and runs its invokeSuspend. The outcome is whatever addImage returns, or null if the view has no
 * style at that moment.
 */
package app.map.marker;

import android.graphics.Bitmap;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxStyleManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddBitmapIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $assetId;
    public final String $currentLabelId;
    public final MapView $flagId;

    public AddBitmapIconCoroutine(MapView mapView, String currentLabelId, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.$flagId = mapView;
        this.$currentLabelId = currentLabelId;
        this.$assetId = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value parameter is discarded; the copy shares this instance's view, id and bitmap.
        return new AddBitmapIconCoroutine(this.$flagId, this.$currentLabelId, this.$assetId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddBitmapIconCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MapboxStyleManager style = this.$flagId.getMapboxMap().getStyle();
        // A missing style adds nothing and ends the body with null rather than an exception.
        if (style != null) {
            return style.addImage(this.$currentLabelId, this.$assetId);
        }
        return null;
    }
}
