package app.deeplink

import android.net.Uri
import org.json.JSONObject

/**
 * Takes what a link resolves to: the Branch referring params (or an empty object when Branch
 * gives up) or a link's own URI.
 */
interface JsonEventSink {
    fun handleJson(obj1: JSONObject?)

    fun handleUri(uri: Uri)
}
