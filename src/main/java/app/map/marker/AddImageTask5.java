/*
 * Adds a bitmap to the style loaded in a MapView under an image id, shaped as a two-argument
 * suspend block for Kotlin coroutines. invoke gets a copy on the caller's continuation from create
 * and runs invokeSuspend on it at once. invokeSuspend completes without suspending, returning
 * addImage's result or null when no style has loaded.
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

public final class AddImageTask5 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String imageId;
    public final MapView mapView;
    public final Bitmap bitmap;

    public AddImageTask5(MapView mapView, String imageId, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.mapView = mapView;
        this.imageId = imageId;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores the first argument and carries over only the captured view, id and bitmap.
        return new AddImageTask5(this.mapView, this.imageId, this.bitmap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((AddImageTask5) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the style lookup.
        ResultKt.throwOnFailure(result);
        // Registers the bitmap in the current map style, if one is loaded
        MapboxStyleManager style = this.mapView.getMapboxMap().getStyle();
        if (style != null) {
            return style.addImage(this.imageId, this.bitmap);
        }
        return null;
    }
}
