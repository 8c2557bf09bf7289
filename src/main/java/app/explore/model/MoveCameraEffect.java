/*
 * Suspending block that stores a latitude, longitude and zoom and, when run, asks the view model
 * to load nearby places around that point. create copies all three values into a fresh instance
 * for each continuation, and invoke runs that instance once, ignoring its first argument.
 */
package app.explore.model;

import com.steps.app.steps.v3.ui.model.latLng.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoveCameraEffect extends Ge.i_2 implements Function2 {
    public final double latitude;
    public final double longitude;
    public final double zoom;
    public final MapViewModel viewModel;

    public MoveCameraEffect(MapViewModel mapViewModel, double d, double d2, double d3, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.latitude = d;
        this.longitude = d2;
        this.zoom = d3;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new MoveCameraEffect(this.viewModel, this.latitude, this.longitude, this.zoom, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveCameraEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        // The coordinates become a LatLng and the zoom is forwarded unchanged, for example (48.1,
        // 11.5, 14.0) becomes LatLng(48.1, 11.5) with zoom 14.0. The third argument is always
        // false.
        this.viewModel.loadNearbyPlaces(latLng, this.zoom, false);
        return Unit.INSTANCE;
    }
}
