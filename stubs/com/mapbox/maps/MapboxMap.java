/*
 * Keeps one map's camera and style and answers for them on the caller's thread: loadStyle,
 * setCamera and both queries call their listeners before returning, whereas the Mapbox SDK loads
 * styles and answers queries asynchronously. Pixel conversions and cameraForCoordinates share the
 * Mercator helpers scaled by worldSize, and the queries read features back through the
 * GeoJsonSource objects stored in the style.
 */
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.maps.MapboxMap (not served; the SDK is a renderer).
 * It keeps the camera and the loaded style as state, calls back the style-loaded and
 * camera-changed listeners that the code registers, converts between coordinates and view pixels
 * in Web Mercator (512 px tiles, bearing and pitch not applied), and answers feature queries from
 * the GeoJSON sources the code filled (point features; query filters not applied). It draws
 * nothing.
 */
public class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_ZOOM = 22.0;

    private final MapView view;
    private final List<CameraChangedCallback> cameraCallbacks = new CopyOnWriteArrayList<>();
    private Style style;
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), new EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0);

    MapboxMap(MapView view) {
        this.view = view;
    }

    /** Loads the style at once (no tiles are fetched) and calls back the listener. */
    public void loadStyle(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        style = new Style(styleUri);
        if (onStyleLoaded != null) onStyleLoaded.onStyleLoaded(style);
    }

    public Style getStyle() { return style; }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        // With no style loaded the listener is dropped and never called, whereas the Mapbox SDK
        // calls it once the style finishes loading.
        if (style != null) onStyleLoaded.onStyleLoaded(style);
    }

    public CameraState getCameraState() { return cameraState; }

    public void setCamera(CameraOptions options) {
        CameraState old = cameraState;
        // Only zoom is clamped; pitch is stored as given, whereas the Mapbox SDK keeps it within
        // the map's pitch bounds.
        cameraState = new CameraState(
                options.getCenter() != null ? options.getCenter() : old.getCenter(),
                options.getPadding() != null ? options.getPadding() : old.getPadding(),
                options.getZoom() != null ? clampZoom(options.getZoom()) : old.getZoom(),
                options.getBearing() != null ? options.getBearing() : old.getBearing(),
                options.getPitch() != null ? options.getPitch() : old.getPitch());
        CameraChanged event = new CameraChanged(cameraState, System.currentTimeMillis());
        for (CameraChangedCallback callback : cameraCallbacks) callback.run(event);
    }

    public com.mapbox.common.Cancelable subscribeCameraChanged(CameraChangedCallback callback) {
        cameraCallbacks.add(callback);
        return () -> cameraCallbacks.remove(callback);
    }

    private static double clampZoom(double zoom) { return Math.max(0.0, Math.min(MAX_ZOOM, zoom)); }

    private static double mercatorX(Point point) { return (point.longitude() + 180.0) / 360.0; }

    private static double mercatorY(Point point) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, point.latitude()));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static Point fromMercator(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return Point.fromLngLat(x * 360.0 - 180.0, lat);
    }

    private static double worldSize(double zoom) { return TILE_SIZE * Math.pow(2.0, zoom); }

    private Point coordinateForPixel(ScreenCoordinate pixel, Point center, double zoom) {
        double world = worldSize(zoom);
        return fromMercator(mercatorX(center) + (pixel.getX() - view.getWidth() / 2.0) / world,
                mercatorY(center) + (pixel.getY() - view.getHeight() / 2.0) / world);
    }

    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        double world = worldSize(cameraState.getZoom());
        Point center = cameraState.getCenter();
        return new ScreenCoordinate(
                (mercatorX(coordinate) - mercatorX(center)) * world + view.getWidth() / 2.0,
                (mercatorY(coordinate) - mercatorY(center)) * world + view.getHeight() / 2.0);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        return coordinateForPixel(pixel, cameraState.getCenter(), cameraState.getZoom());
    }

    /** The visible bounds for the given camera (its missing values taken from the current one). */
    public CoordinateBounds coordinateBoundsForCamera(CameraOptions camera) {
        Point center = camera.getCenter() != null ? camera.getCenter() : cameraState.getCenter();
        double zoom = camera.getZoom() != null ? camera.getZoom() : cameraState.getZoom();
        Point northwest = coordinateForPixel(new ScreenCoordinate(0.0, 0.0), center, zoom);
        Point southeast = coordinateForPixel(new ScreenCoordinate(view.getWidth(), view.getHeight()), center, zoom);
        return new CoordinateBounds(Point.fromLngLat(northwest.longitude(), southeast.latitude()),
                Point.fromLngLat(southeast.longitude(), northwest.latitude()));
    }

    /**
     * The camera that shows all coordinates inside the view less the padding: centred on their
     * bounds and zoomed to fit them (up to maxZoom), with bearing and pitch taken from camera.
     */
    public void cameraForCoordinates(List<Point> coordinates, CameraOptions camera, EdgeInsets coordinatesPadding,
                                     Double maxZoom, ScreenCoordinate offset, Function1<CameraOptions, Unit> result) {
        if (coordinates.isEmpty()) {
            result.invoke(camera);
            return;
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Point point : coordinates) {
            minX = Math.min(minX, mercatorX(point));
            maxX = Math.max(maxX, mercatorX(point));
            minY = Math.min(minY, mercatorY(point));
            maxY = Math.max(maxY, mercatorY(point));
        }
        EdgeInsets padding = coordinatesPadding != null ? coordinatesPadding : new EdgeInsets(0.0, 0.0, 0.0, 0.0);
        double width = Math.max(1.0, view.getWidth() - padding.getLeft() - padding.getRight());
        double height = Math.max(1.0, view.getHeight() - padding.getTop() - padding.getBottom());
        double limit = maxZoom != null ? maxZoom : MAX_ZOOM;
        double zoom = limit;
        if (maxX > minX) zoom = Math.min(zoom, Math.log(width / ((maxX - minX) * TILE_SIZE)) / Math.log(2.0));
        if (maxY > minY) zoom = Math.min(zoom, Math.log(height / ((maxY - minY) * TILE_SIZE)) / Math.log(2.0));
        zoom = clampZoom(zoom);
        double world = worldSize(zoom);
        double shiftX = (padding.getRight() - padding.getLeft()) / 2.0 - (offset != null ? offset.getX() : 0.0);
        double shiftY = (padding.getBottom() - padding.getTop()) / 2.0 - (offset != null ? offset.getY() : 0.0);
        Point center = fromMercator((minX + maxX) / 2.0 + shiftX / world, (minY + maxY) / 2.0 + shiftY / world);
        result.invoke(new CameraOptions.Builder().center(center).zoom(zoom)
                .bearing(camera.getBearing()).pitch(camera.getPitch()).build());
    }

    private List<Feature> sourceFeatures(String sourceId) {
        Object source = style == null ? null : style.getSourceObject(sourceId);
        return source instanceof GeoJsonSource ? ((GeoJsonSource) source).getFeatures() : new ArrayList<>();
    }

    /** The point features of the queried layers' GeoJSON sources that lie inside the box. */
    public com.mapbox.common.Cancelable queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options,
                                                              QueryRenderedFeaturesCallback callback) {
        List<QueriedRenderedFeature> found = new ArrayList<>();
        if (style != null) {
            ScreenBox box = geometry.getScreenBox();
            for (StyleObjectInfo layer : style.getStyleLayers()) {
                if (options.getLayerIds() != null && !options.getLayerIds().contains(layer.getId())) continue;
                String sourceId = style.getLayerSource(layer.getId());
                if (sourceId == null) continue;
                for (Feature feature : sourceFeatures(sourceId)) {
                    if (!(feature.geometry() instanceof Point)) continue;
                    ScreenCoordinate pixel = pixelForCoordinate((Point) feature.geometry());
                    if (pixel.getX() >= box.getMin().getX() && pixel.getX() <= box.getMax().getX()
                            && pixel.getY() >= box.getMin().getY() && pixel.getY() <= box.getMax().getY()) {
                        List<String> layers = new ArrayList<>();
                        layers.add(layer.getId());
                        found.add(new QueriedRenderedFeature(
                                new QueriedFeature(feature, sourceId, null, com.mapbox.bindgen.Value.nullValue()), layers));
                    }
                }
            }
        }
        callback.run(Expected.value(found));
        return () -> { };
    }

    /** The features of a GeoJSON source (a vector source's tiles are never loaded here). */
    public com.mapbox.common.Cancelable querySourceFeatures(String sourceId, SourceQueryOptions options,
                                                            QuerySourceFeaturesCallback callback) {
        List<QueriedSourceFeature> found = new ArrayList<>();
        // The options are not read, so their filter narrows nothing, unlike the Mapbox SDK, which
        // applies it; features of every geometry type are returned.
        for (Feature feature : sourceFeatures(sourceId)) {
            found.add(new QueriedSourceFeature(new QueriedFeature(feature, sourceId, null, com.mapbox.bindgen.Value.nullValue())));
        }
        callback.run(Expected.value(found));
        return () -> { };
    }
}
