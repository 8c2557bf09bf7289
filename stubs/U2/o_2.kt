package U2

import android.content.Context

/**
 * Stands for media3's ExoPlayer.Builder under its obfuscated name: l asks the player to pause when
 * the audio output becomes noisy, w marks the builder as used.
 */
class o_2(@JvmField val context: Context) {
    @JvmField
    var l = false

    @JvmField
    var w = false
}
