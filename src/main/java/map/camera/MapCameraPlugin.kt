/*
 * Registers one CameraListener, built with this plugin as its argument, with the map's camera
 * plugin while attached and removes it again on detach. attach looks up the camera plugin by its
 * id on the MapController, keeps it as a CameraPlugin and adds the listener through its
 * AnimatorHolder listener set. attach must run before detach, since the kept plugin is set only in
 * attach.
 */
package map.camera

import mapplugin.DelegateProvider
import mapplugin.ListenerSink
import app.camera.AnimatorHolder
import cameraplugin.CameraPlugin
import android.os.Handler
import android.os.Looper
import com.mapbox.common.Cancelable
import com.mapbox.maps.MapController
import java.util.concurrent.CopyOnWriteArraySet
import cameraoptions.CameraHelper
import cameraoptions.CameraOptions
import app.ui.easing.EasingCurves
import app.sheet2.CameraTransitionState

class MapCameraPlugin : ListenerSink {

  val listeners: CopyOnWriteArraySet<CameraListener> = CopyOnWriteArraySet<CameraListener>()
  val listener: CameraListener = CameraListener(this)
  /**
   * Set only in attach; calling detach first throws UninitializedPropertyAccessException.
   */
  lateinit var cameraPlugin: CameraPlugin
  var state: CameraState = CameraState.INITIAL
  var cancelable: Cancelable? = null
  val handler = Handler(Looper.getMainLooper())
  val helper: CameraHelper = CameraHelper()

  override fun attach(delegateProvider: DelegateProvider) {
    val mapController = delegateProvider.map as MapController
    // The !! throws a NullPointerException when no plugin is registered under this id, so the
    // camera plugin must be installed before attach.
    var plugin: ListenerSink = mapController.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")!!
    cameraPlugin = plugin as CameraPlugin
    (cameraPlugin as AnimatorHolder).listeners.add(listener)

    val options = CameraOptions()
    val transitionFactory = EasingCurves()
    plugin = mapController.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")!!
    val optionsCameraPlugin = plugin as CameraPlugin

    val transitionState = CameraTransitionState()
    plugin = mapController.getPlugin("MAPBOX_CAMERA_PLUGIN_ID")!!
    val stateCameraPlugin = plugin as CameraPlugin
  }

  /**
   * Removes the same listener instance that attach added.
   */
  override fun detach() {
    (cameraPlugin as AnimatorHolder).listeners.remove(listener)
  }

  override fun initialize() {
    /* do nothing */
  }
}
