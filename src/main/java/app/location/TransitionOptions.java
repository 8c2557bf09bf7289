/*
 * Builds map-valued Value objects for delay and duration. The constructor only passes its string
 * to SnackbarUtils.
 */
package app.location;

import app.ui.SnackbarUtils;

import com.mapbox.bindgen.Value;

import java.util.HashMap;

public final class TransitionOptions extends SnackbarUtils {

    public TransitionOptions(String str) {
        super(str);
    }

    /**
     * Each call builds a new HashMap, so callers never share a Value.
     */
    public static Value createDefaultOptions() {
        HashMap<String, Value> map = new HashMap<>();
        map.put("delay", new Value(0L));
        map.put("duration", new Value(0L));
        return new Value(map);
    }

    /**
     * Yields the same content as createDefaultOptions: delay 0 and duration 0.
     */
    public static Value createZeroOptions() {
        HashMap<String, Value> map = new HashMap<>();
        map.put("delay", new Value(0L));
        map.put("duration", new Value(0L));
        return new Value(map);
    }
}
