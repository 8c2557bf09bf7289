/*
 * Pairs the ExoPlayer with optional welcome preview and screen version. MapActionTask reads its
 * player.
 */
package onboarding

import app.repository.ScreenVersion
import androidx.media3.exoplayer.ExoPlayer
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview

data class PlayerState(
  val player : ExoPlayer,
  val welcomePreview: WelcomePreview?,
  val screenVersion: ScreenVersion?
)
