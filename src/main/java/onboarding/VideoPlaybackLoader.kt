/*
 * Uses the given uri, or the stored welcome video's download url when that uri is empty. It then
 * loads the video through the cache factory into the shared player as a muted, looping progressive
 * stream that starts playing.
 */
package onboarding

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import extensions.isUriEmpty

/**
 * Loads the preview video into the player, falling back to the stored welcome video when the uri is empty.
 */
internal suspend fun VideoPlaybackLoader(
    videoUri: Uri,
    viewModel: OnboardingViewModel,
    isMapInvite: Boolean,
) {
    // A null download url ends the load and leaves the player untouched.
    val resultUri = (
        if (videoUri.isUriEmpty()) {
            viewModel.firebaseStorage.getDownloadUrl(isMapInvite)
        } else {
            videoUri
        }
        ) ?: return

    viewModel.exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
    viewModel.exoPlayer.playWhenReady = true

    val cacheDataSource = viewModel.cacheDataSource

    val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(cacheDataSource)
        .createMediaSource(MediaItem.fromUri(resultUri))
    viewModel.exoPlayer.setMediaSource(mediaSource)
    viewModel.exoPlayer.volume = 0f
    // Prepare comes after the source and settings are set, so playback starts with them.
    viewModel.exoPlayer.prepare()
    viewModel.exoPlayer.play()
}
