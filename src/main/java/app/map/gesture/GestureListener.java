/*
 * Joins ListenerSink, GestureCallback and Lifecycle into one type and adds no members of its own.
 */
package app.map.gesture;

import gestures.GestureCallback;
import gestures.Lifecycle;
import gestures.ListenerSink;

public interface GestureListener extends ListenerSink, GestureCallback, Lifecycle {
}
