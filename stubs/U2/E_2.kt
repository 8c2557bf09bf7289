package U2

import androidx.media3.exoplayer.ExoPlayer

/**
 * Stands for media3's ExoPlayer implementation under its obfuscated name: the player that the
 * builder [o_2] describes, handed on to media3's own ExoPlayer.
 */
class E_2(builder: o_2) :
    ExoPlayer by ExoPlayer.Builder(builder.context).setHandleAudioBecomingNoisy(builder.l).build()
