/*
 * Layer ids are kept twice, in layerOrder for drawing order and in layers for their properties;
 * addStyleLayer and removeStyleLayer update both, and moveStyleLayer only the order. Properties
 * are stored as given: unlike the Mapbox SDK, which rejects a layer without a type, unknown
 * property names and invalid values, nothing here checks more than a layer's id and duplicate ids.
 */
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.maps.MapboxStyleManager (not served; the SDK is a
 * renderer). It keeps the style's layers (in drawing order), sources, images and custom layers as
 * state with their properties, and answers for them; it draws nothing.
 */
public class MapboxStyleManager {
    private final List<String> layerOrder = new ArrayList<>();
    private final Map<String, HashMap<String, Value>> layers = new HashMap<>();
    private final Map<String, HashMap<String, Value>> sources = new HashMap<>();
    private final Map<String, Object> layerObjects = new HashMap<>();
    private final Map<String, Object> sourceObjects = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, CustomLayerHost> customLayers = new HashMap<>();

    private static Expected<String, None> done() { return Expected.value(None.getInstance()); }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Value> map(Value value) {
        Object contents = value.getContents();
        return contents instanceof Map ? new HashMap<>((Map<String, Value>) contents) : new HashMap<>();
    }

    private static String string(Value value) {
        return value == null || value.getContents() == null ? null : String.valueOf(value.getContents());
    }

    public Expected<String, None> addStyleLayer(Value properties, LayerPosition position) {
        HashMap<String, Value> props = map(properties);
        String id = string(props.get("id"));
        if (id == null) return Expected.error("Layer must have an id");
        if (layers.containsKey(id)) return Expected.error("Layer " + id + " already exists");
        layers.put(id, props);
        place(id, position);
        return done();
    }

    public Expected<String, None> addStyleCustomLayer(String layerId, CustomLayerHost host, LayerPosition position) {
        HashMap<String, Value> props = new HashMap<>();
        props.put("id", new Value(layerId));
        props.put("type", new Value("custom"));
        Expected<String, None> result = addStyleLayer(new Value(props), position);
        if (result.isValue()) {
            customLayers.put(layerId, host);
            // Here initialize runs at once on the caller's thread, as deinitialize does on
            // removal; the Mapbox SDK calls both on its render thread instead.
            host.initialize();
        }
        return result;
    }

    private void place(String id, LayerPosition position) {
        int index = layerOrder.size();
        if (position != null) {
            if (position.getAbove() != null && layerOrder.contains(position.getAbove())) {
                index = layerOrder.indexOf(position.getAbove()) + 1;
            } else if (position.getBelow() != null && layerOrder.contains(position.getBelow())) {
                index = layerOrder.indexOf(position.getBelow());
            } else if (position.getAt() != null) {
                index = Math.max(0, Math.min(position.getAt(), layerOrder.size()));
            }
        }
        layerOrder.add(index, id);
    }

    public Expected<String, None> moveStyleLayer(String layerId, LayerPosition position) {
        if (!layerOrder.remove(layerId)) return Expected.error("Layer " + layerId + " is not in style");
        place(layerId, position);
        return done();
    }

    public Expected<String, None> removeStyleLayer(String layerId) {
        if (!layerOrder.remove(layerId)) return Expected.error("Layer " + layerId + " is not in style");
        layers.remove(layerId);
        layerObjects.remove(layerId);
        CustomLayerHost host = customLayers.remove(layerId);
        if (host != null) host.deinitialize();
        return done();
    }

    public boolean styleLayerExists(String layerId) { return layers.containsKey(layerId); }

    public List<StyleObjectInfo> getStyleLayers() {
        List<StyleObjectInfo> result = new ArrayList<>();
        for (String id : layerOrder) result.add(new StyleObjectInfo(id, string(layers.get(id).get("type"))));
        return result;
    }

    public Expected<String, None> setStyleLayerProperty(String layerId, String property, Value value) {
        HashMap<String, Value> props = layers.get(layerId);
        if (props == null) return Expected.error("Layer " + layerId + " is not in style");
        props.put(property, value);
        return done();
    }

    public Expected<String, None> setStyleLayerProperties(String layerId, Value properties) {
        HashMap<String, Value> props = layers.get(layerId);
        if (props == null) return Expected.error("Layer " + layerId + " is not in style");
        props.putAll(map(properties));
        return done();
    }

    public StylePropertyValue getStyleLayerProperty(String layerId, String property) {
        HashMap<String, Value> props = layers.get(layerId);
        return propertyValue(props == null ? null : props.get(property), property);
    }

    public Expected<String, Value> getStyleLayerProperties(String layerId) {
        HashMap<String, Value> props = layers.get(layerId);
        return props == null ? Expected.error("Layer " + layerId + " is not in style") : Expected.value(new Value(new HashMap<>(props)));
    }

    private static StylePropertyValue propertyValue(Value value, String property) {
        // An unset property comes back as a null value, where the Mapbox SDK returns the
        // property's default value.
        if (value == null) return new StylePropertyValue(Value.nullValue(), StylePropertyValueKind.UNDEFINED);
        Object contents = value.getContents();
        if (property.endsWith("-transition")) return new StylePropertyValue(value, StylePropertyValueKind.TRANSITION);
        if (contents instanceof List && !((List<?>) contents).isEmpty()
                && ((Value) ((List<?>) contents).get(0)).getContents() instanceof String) {
            return new StylePropertyValue(value, StylePropertyValueKind.EXPRESSION);
        }
        return new StylePropertyValue(value, StylePropertyValueKind.CONSTANT);
    }

    public Expected<String, None> addStyleSource(String sourceId, Value properties) {
        if (sources.containsKey(sourceId)) return Expected.error("Source " + sourceId + " already exists");
        sources.put(sourceId, map(properties));
        return done();
    }

    public Expected<String, None> removeStyleSource(String sourceId) {
        for (HashMap<String, Value> props : layers.values()) {
            if (sourceId.equals(string(props.get("source")))) return Expected.error("Source " + sourceId + " is in use");
        }
        if (sources.remove(sourceId) == null) return Expected.error("Source " + sourceId + " is not in style");
        sourceObjects.remove(sourceId);
        return done();
    }

    public boolean styleSourceExists(String sourceId) { return sources.containsKey(sourceId); }

    public Expected<String, None> setStyleSourceProperty(String sourceId, String property, Value value) {
        HashMap<String, Value> props = sources.get(sourceId);
        if (props == null) return Expected.error("Source " + sourceId + " is not in style");
        props.put(property, value);
        return done();
    }

    public StylePropertyValue getStyleSourceProperty(String sourceId, String property) {
        HashMap<String, Value> props = sources.get(sourceId);
        return propertyValue(props == null ? null : props.get(property), property);
    }

    public Expected<String, None> addImage(String imageId, Bitmap image) {
        images.put(imageId, image);
        return done();
    }

    public boolean hasStyleImage(String imageId) { return images.containsKey(imageId); }

    public Bitmap getStyleImage(String imageId) { return images.get(imageId); }

    public Expected<String, None> removeStyleImage(String imageId) {
        return images.remove(imageId) == null ? Expected.error("Image " + imageId + " is not in style") : done();
    }

    /** The layer or source object that the style extensions added under this id, if any. */
    public Object getLayerObject(String layerId) { return layerObjects.get(layerId); }

    public void putLayerObject(String layerId, Object layer) { layerObjects.put(layerId, layer); }

    public Object getSourceObject(String sourceId) { return sourceObjects.get(sourceId); }

    public void putSourceObject(String sourceId, Object source) { sourceObjects.put(sourceId, source); }

    /** The id of the source that a layer draws from, or null. */
    public String getLayerSource(String layerId) {
        HashMap<String, Value> props = layers.get(layerId);
        return props == null ? null : string(props.get("source"));
    }
}
