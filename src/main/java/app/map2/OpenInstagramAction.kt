/*
 * Map action that carries the Instagram sharing apps and the intent to launch.
 */
package app.map2

import android.content.Intent
import app.share2.InstagramSharing

data class OpenInstagramAction (val appsForSharing: InstagramSharing, val intent: Intent) : MapAction() {
    override fun toString(): String = "OpenInstagram(appsForSharing=$appsForSharing, intent=$intent)"
}
