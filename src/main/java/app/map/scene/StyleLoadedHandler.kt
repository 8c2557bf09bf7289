/*
 * Runs when a map style finishes loading, with behaviour chosen by branch. Branch 0 treats the
 * target as OneStepMapFragment and sets up its map. It stores the map, listens for camera changes,
 * and turns on location if fine-location permission is granted. It then centres the camera,
 * installs style layers and marker images, localizes symbol labels to the device locale, hides the
 * compass and scale bar, and starts observing the view models. Branch 1 treats the target as a
 * (Style) -> Unit and hands it the style; any other branch does nothing.
 */
package app.map.scene

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.lifecycle.asLiveData
import app.bridge.FutureBridge
import com.mapbox.maps.plugin.compass.CompassPlugin as MapCompass
import androidx.core.content.ContextCompat as ContextPermissions
import com.mapbox.maps.extension.style.expressions.generated.Expression as Expressions
import app.flowutils.collectWithLifecycle
import app.location.locationComponent
import app.mapscreens.moveCameraBetween
import app.mapsettings.SettingsBlock
import app.maputils.toMarkerBitmap
import app.patterns.FieldPatterns
import app.patterns.LocalizedNameKeys
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin as MapScaleBar
import app.style.StyleUtils
import app.util2.ProfileStyleHelper as MapStyleSetup
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.StylePropertyValueKind
import java.util.Locale

/**
 * Nothing checks target against branch when the handler is built, so a mismatch shows up as a
 * ClassCastException only once the style loads.
 */
class StyleLoadedHandler(
    private val target: Any,
    private val branch: Int
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (branch) {
            0 -> {
        val activity = target as OneStepMapFragment
                val mapboxMap = activity!!.mapView.getMapboxMap()
                // The map is stored on the fragment first, so code such as selectFeature can read
                // mapboxMap after this setup has run.
                activity!!.mapboxMap = mapboxMap
                mapboxMap.subscribeCameraChanged(activity!!.cameraListener)

                val mapView = activity!!.mapView
                // The location component is prepared, activated and started only when fine
                // location is granted; without the permission, the camera still moves to
                // getCurrentLocation's result below.
                if (ContextPermissions.checkSelfPermission(
                        activity!!.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    mapView.locationComponent().prepare()
                    mapView.locationComponent().activate()
                    mapView.locationComponent().start()
                    // Applies the location settings block to a copy of the current settings.
                    val locationComponent = mapView.locationComponent()
                    // Building from currentSettings keeps every field the settings block leaves
                    // untouched, and applySettings is called only after the new settings are
                    // assigned.
                    val settingsBuilder = locationComponent.currentSettings().toBuilder()
                    SettingsBlock(4).invoke(settingsBuilder)
                    locationComponent.settings = settingsBuilder.build()
                    locationComponent.applySettings()
                }

                val currentCamera = activity!!.stepsLocationManager.getCurrentLocation()
                // The "gps" Location carries only the two coordinates and is read straight back
                // into moveCameraBetween.
                val target = Location("gps").apply {
                    latitude = currentCamera.latitude
                    longitude = currentCamera.longitude
                }
                activity!!.moveCameraBetween(target.latitude, target.longitude)

                MapStyleSetup(8).install(style, false)
                // The selected source is added only when absent, so a second style load does not
                // add it twice; selectFeature later marks features on it.
                if (StyleUtils.getSource(style, "source_selected") == null) {
                    StyleUtils.addSource(style, FutureBridge.emptySource("source_selected"))
                }

                // lazyHelper maps image ids to drawable resource ids, and each drawable is
                // registered on the style as a bitmap under its key.
                for ((key, value) in activity!!.lazyHelper.value) {
                    val drawable = activity!!.resources.getDrawable(value, activity!!.requireContext().theme)
                    style.addImage(key, drawable.toMarkerBitmap())
                }

                // Localizes the text of symbol layers to the device locale.
                val currentLocale = activity!!.requireContext().resources.configuration.locales.get(0)

                // The Standard style is refused by throwing, which leaves onStyleLoaded and skips
                // all later setup, including hiding the compass and scale bar and the observers.
                if (style.styleURI == "mapbox://styles/mapbox/standard") {
                    throw RuntimeException("Mapbox Standard style does not support client-side runtime localization. Consider using Mapbox internationalization capability instead: https://www.mapbox.com/blog/maps-internationalization-34-languages")
                } else {
                    // A German locale, for example, gives "name_de"; if neither streets name list
                    // holds that key, no layer is touched and only an error is logged.
                    val propertyGetExpression = "name_" + currentLocale.language
                    if (LocalizedNameKeys.streetsV7Names.contains(propertyGetExpression) || LocalizedNameKeys.streetsV8Names.contains(propertyGetExpression)) {
                        val allLayers = style.styleLayers
                        allLayers.forEach {
                            // Only symbol layers whose text-field is an expression are rewritten;
                            // plain text values and other layer types keep their labels.
                            if ("symbol" != it.type) {
                                return@forEach
                            }
                            val layerId = it.id
                            val textFieldProperty =
                                style.getStyleLayerProperty(layerId, "text-field")
                            if (textFieldProperty.getKind() != StylePropertyValueKind.EXPRESSION) {
                                // not an expression, skipping the layer.
                                return@forEach
                            }
                            val expressionJson = textFieldProperty.getValue().toJson()

                            // A missing or non-string source id becomes an empty id before the
                            // source type is looked up.
                            val layerSourceId =
                                style.getStyleLayerProperty(layerId, "source").getValue()
                                    .getContents() as? String ?: ""
                            val sourceType = style.getStyleSourceProperty(
                                layerSourceId,
                                "type"
                            ).getValue().getContents() as? String
                            // Vector sources whose url names streets v8 or v7 get a key chosen per
                            // version. Any other source yields null and falls back to
                            // propertyGetExpression.
                            val chosenLocalizationProperty = (if (sourceType == "vector") {
                                val url =
                                    style.getStyleSourceProperty(layerSourceId, "url")
                                        .getValue().getContents() as? String
                                if (url?.contains("mapbox.mapbox-streets-v8") == true) {
                                    // For a non-Chinese language the name_ key is used even when
                                    // the list lacks it; the warning is only logged, and apply
                                    // still returns the string.
                                    if (!currentLocale.language.startsWith("zh")) {
                                        ("name_" + currentLocale.language).apply {
                                            if (!LocalizedNameKeys.streetsV8Names.contains(
                                                    this
                                                )
                                            ) {
                                                MapboxLogger.logW(
                                                    "Localization",
                                                    "Language " + currentLocale.displayLanguage + " is not supported in the current style"
                                                )
                                            }
                                        }
                                    } else {
                                        // On v8, Locale.TAIWAN or a Hant script picks the
                                        // traditional key; any other Chinese locale, such as zh_HK
                                        // with no script set, gets name_zh-Hans.
                                        if (currentLocale == Locale.TAIWAN || currentLocale.script == "Hant") "name_zh-Hant" else "name_zh-Hans"
                                    }
                                } else {
                                    if (url?.contains("mapbox.mapbox-streets-v7") == true) {
                                        if (!currentLocale.language.startsWith("zh")) {
                                            ("name_" + currentLocale.language).apply {
                                                if (!LocalizedNameKeys.streetsV7Names.contains(
                                                        this
                                                    )
                                                ) {
                                                    MapboxLogger.logW(
                                                        "Localization",
                                                        "Language " + currentLocale.displayLanguage + " is not supported in the current style"
                                                    )
                                                }
                                            }
                                        } else {
                                            // On v7, only the simplified Chinese locale or a Hans
                                            // script gives name_zh-Hans; other Chinese locales,
                                            // such as zh_TW, use name_zh.
                                            if (currentLocale != Locale.SIMPLIFIED_CHINESE && currentLocale.script != "Hans") "name_zh" else "name_zh-Hans"
                                        }
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }) ?: propertyGetExpression


                            // The chosen key becomes a get expression, e.g. ["get","name_de"],
                            // which is put in place of every namePattern match and then every
                            // secondaryNamePattern match in the layer's original text-field JSON.
                            val localizationExpression =
                                Expressions.get(chosenLocalizationProperty).toJson()
                            var localizedExpression =
                                FieldPatterns.namePattern
                                    .replace(expressionJson, localizationExpression)
                            localizedExpression =
                                FieldPatterns.secondaryNamePattern
                                    .replace(localizedExpression, localizationExpression)

                            // If the rewritten JSON fails to parse, the layer's text-field stays
                            // as it was and the parse error is logged.
                            val expected = Value.fromJson(localizedExpression)
                           expected.value?.let { validValue ->
                               style.setStyleLayerProperty(
                                    layerId,
                                    "text-field",
                                    validValue
                                )
                           } ?: run {
                                MapboxLogger.logE(
                                    "LocalizationPluginImpl",
                                    "An error " + expected.error + " occurred " +
                                            "when converting $localizedExpression to a " +
                                            "Value!"
                                )
                            }
                        }
                    } else {
                        MapboxLogger.logE("LocalizationPluginImpl", "Locale: $currentLocale is not supported.")
                    }
                }

                // The non-null assertions make a missing compass or scale bar plugin throw instead
                // of being skipped.
                activity!!.mapView.getPlugin<MapCompass>("MAPBOX_COMPASS_PLUGIN_ID")!!.enabled = false
                activity!!.mapView.getPlugin<MapScaleBar>("MAPBOX_SCALEBAR_PLUGIN_ID")!!.enabled = false

                activity!!.stepsViewModel.updates()
                    .collectWithLifecycle(activity!!.viewLifecycleOwner, OneStepMapCallbacks(activity!!, 0))
                // The LiveData observers are bound to viewLifecycleOwner, so they stop when the
                // fragment's view is destroyed, even if the fragment itself lives on.
                activity!!.viewModel .actions.asLiveData()
                    .observe(
                        activity!!.viewLifecycleOwner,
                        activity!!::handleAction
                    )
              activity!!.viewModel . state.asLiveData()
                  .observe(
                      activity!!.viewLifecycleOwner,
                      activity!!::handleState
                  )
            }
            1 -> {
                // Type erasure means only the one-argument function shape is checked at runtime;
                // the Style parameter type is not verified by this cast.
                val function = target as (Style) -> Unit
                function.invoke(style)
            }
        }
    }
}
