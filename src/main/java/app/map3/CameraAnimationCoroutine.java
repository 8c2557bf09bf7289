/*
 * A suspend lambda that computes a camera move to the point held in the to field and returns it as
 * a MovementModel. It does not run any animation itself. It picks the final zoom from targetZoom,
 * or from the current zoom clamped to 12–15. It then chooses 1000 or 100 as the duration-like
 * value, based on travel distance and zoom change.
 */
package app.map3;

import app.geo.LatLngUtils;

import com.steps.app.steps.v3.ui.model.latLng.LatLng;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.coroutines.Continuation2;
import util.coroutines.SuspendLambda;
import util.lazy.ResultKt;

public final class CameraAnimationCoroutine extends SuspendLambda implements Function2 {
    public final Animator.AnimatorListener animationListener;
    public final LatLng from;
    public final boolean instant;
    public final int mode;
    public final int padding;
    public final Double targetZoom;
    public final LatLng to;
    public final ZoomPolicy zoomPolicy;
    public final double zoom;

    public CameraAnimationCoroutine(double d, int i, int i2, Continuation2 continuation, Animator.AnimatorListener animatorListener,
                             LatLng latLng, LatLng latLng2, Double d2, ZoomPolicy zoomPolicy, boolean z) {
        super(2, continuation);
        this.zoom = d;
        this.mode = i;
        this.padding = i2;
        this.animationListener = animatorListener;
        this.from = latLng;
        this.to = latLng2;
        this.targetZoom = d2;
        this.zoomPolicy = zoomPolicy;
        this.instant = z;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new CameraAnimationCoroutine(
                this.zoom, this.mode, this.padding, (Continuation2) continuation2, this.animationListener,
                this.from, this.to, this.targetZoom, this.zoomPolicy, this.instant);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraAnimationCoroutine) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j;
        ResultKt.throwOnFailure(obj);

        // Divided by 1000 below so it can be compared with the kilometre-based limit.
        double distance = LatLngUtils.distanceBetween(from, to);
        double distanceTwo = distance / (double) 1000;
        // 40075 km is the Earth's circumference; five times the span it covers at this zoom level
        double d3 = 40075.0d / Math.pow(2.0d, this.zoom);
        // Example: at zoom 10, d3 = 40075 / 1024 ≈ 39.1, so the limit is about 195.7.
        double maxDistanceThreeD = 5.0d * d3;
        double calculateZoomLevel;
        // An explicit targetZoom is used as is, with no clamping.
        if (targetZoom != null) {
            calculateZoomLevel = targetZoom;
        } else {
            double d4 = 12.0d;
            double d5 = 15.0d;

            // Clamps the current zoom to [12, 15]; for example, zoom 10 becomes 12 and zoom 17
            // becomes 15.
            if (d4 <= this.zoom && this.zoom <= d5) {
                calculateZoomLevel = this.zoom;
            } else if (this.zoom < 12.0d) {
                calculateZoomLevel = d4;
            } else {
                calculateZoomLevel = d5;
            }
        }

        // True when the zoom changes by at most 2; for example, 10 to 12 counts, but 9 to 12 does
        // not.
        boolean animationShouldBeFast = Math.abs(calculateZoomLevel - this.zoom) <= 2.0d;
        // 1000 is chosen only when the move is not instant, lies within the distance limit and has
        // a small zoom change; any other case gets 100.
        if (!this.instant && (distanceTwo <= maxDistanceThreeD) && animationShouldBeFast) {
            j = 1000;
        } else {
            j = 100;
        }
        return new MovementModel(to.getLatitude(), to.getLongitude(), calculateZoomLevel,
                this.mode, this.padding, j, this.animationListener);
    }
}
