package app.analytics2

import android.content.Context
import com.bumptech.glide.d_2
import org.json.JSONObject
import kotlinx.coroutines.CoroutineDispatcher
import map.events.MapName
import app.analytics2.sendWelcomeMessageChangedEvent as sendWelcomeMessageChanged
import app.analytics2.sendWelcomeMessageShownEvent as sendWelcomeMessageShown

/**
 * The context goes only to the base class and is not kept as a property here. It is the
 * BaseEventReceiver that binding 130 hands to the user list (FactoryProvider kind 67).
 */
class DispatchingReceiver2(
  context: Context,
  val defaultDispatcher: CoroutineDispatcher
) : BaseEventReceiver(context, defaultDispatcher) {

  fun trackMap(map: MapName) = TrackMapNameShown(map, this).track()

  fun trackMapName(map: MapName) = TrackMapNameChanged(map, null, this).track()

  suspend fun sendWelcomeMessageShownEvent(map: MapName) = sendWelcomeMessageShown(map)

  suspend fun sendWelcomeMessageChangedEvent(map: MapName) = sendWelcomeMessageChanged(map)

  suspend fun sendAutoSendChangedEvent(map: MapName, autoSwitchState: String) =
    AutoSendChangedLogger(map, autoSwitchState, this).log()

  /** The map's name changed from the one [map] holds to [newName]. */
  fun onMapRenamed(map: MapName, newName: String) = TrackMapNameChanged(MapName(newName, map.mapId), map.mapName, this).track()

  /** The create-map screen was shown (each time it resumes). */
  fun log() = d_2.m0(client, "app_createMap_shown", JSONObject())

  /** A new map picture started uploading. */
  fun onMapImageUpdating() = d_2.m0(client, "app_mapScreen_mapSettings_profilePicture_changed", JSONObject())
}
