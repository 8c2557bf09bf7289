/*
 * Contract for an object bound to a MapboxStyleManager through attachStyle and detachStyle. It is
 * driven by show, hide, alpha, zoom, center, layer id, size and property calls, and ends with
 * clear and release.
 */
package app.location;

import app.login.LoginCallbackWrapper;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxStyleManager;

public interface StyleController {
    void clear();

    void setSize(int i, int i2);

    void setProperties(Value value);

    boolean isEnabled();

    void setListener(LoginCallbackWrapper loginCallbackWrapper);

    void attachStyle(MapboxStyleManager styleManager);

    void setLayerOpacity(int i, float f, Float value);

    void setZoom(double d);

    void setCenter(Point point);

    void setLayerId(String str);

    void hide();

    void detachStyle(MapboxStyleManager styleManager);

    void release();

    void setAlpha(float f);

    void show();
}
