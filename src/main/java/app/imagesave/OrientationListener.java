/*
 * Snaps raw orientation readings to one of four right angles and passes each snapped value to the
 * owning CameraFragment.
 */
package app.imagesave;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {
    public final CameraFragment owner;

    public OrientationListener(CameraFragment cameraFragment, Context context) {
        super(context);
        this.owner = cameraFragment;
    }

    public static boolean isNear(OrientationListener orientationListener, int orientation, int target) {
        // Only throws a NullPointerException when the listener is null; the result depends on the
        // two ints alone.
        orientationListener.getClass();
        // The bounds are strict, so with target 90 the readings 81 through 99 count as near, while
        // 80 and 100 do not.
        return orientation > target - 10 && orientation < target + 10;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        // -1 is what OrientationEventListener reports when the orientation is unknown, so such
        // readings are ignored.
        if (orientation == -1) {
            return;
        }
        // Snap to a right angle when within 10 degrees of it; other angles keep the last value.
        int rotation = 0;
        // The four windows do not overlap, so the order of checks changes nothing. For example,
        // 265 misses 0 but falls in 270's window, so 270 is sent; 45 matches none and returns
        // early.
        if (!isNear(this, orientation, 0)) {
            rotation = 270;
            if (!isNear(this, orientation, 270)) {
                rotation = 180;
                if (!isNear(this, orientation, 180)) {
                    rotation = 90;
                    if (!isNear(this, orientation, 90)) {
                        return;
                    }
                }
            }
        }
        this.owner.setDeviceOrientation(rotation);
    }
}
