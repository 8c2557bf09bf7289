/*
 * Builds and launches share intents for two kinds of target: a story intent aimed at the package
 * in INTENT_INSTAGRAM_STORY_PACKAGE, or a generic ACTION_SEND image share. Callers pass the same
 * ScreenHolder to createIntent and then to launch with the returned intent, because launch
 * branches on the holder type and expects the matching intent. When no activity resolves the
 * intent, launch does nothing.
 */
package app.share2

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap

import androidx.fragment.app.FragmentActivity

import java.util.Locale

import dagger.Reusable
import javax.inject.Inject

import errorhandling.ErrorManager
import app.util.reportError

@Reusable
class ShareIntentHelper @Inject constructor(
    private val context: Context,
    private val contentResolver: ContentResolver,
    private val errorManager: ErrorManager
) {
    fun createIntent(app: ScreenHolder): Intent = when (app) {
        is InstagramSharing -> Intent(INTENT_INSTAGRAM_STORY).apply {
            // Raw string resource id identifying this app as the source application
            putExtra(EXTRA_SOURCE_APPLICATION, context.getString(2131886452))
            val uri = app.backgroundUri
            // Content URIs take their MIME type from the content resolver, and file URIs take it
            // from their lowercased extension. For example, a file URI ending in .JPG gives jpg
            // and then image/jpeg. A null URI, another scheme or a failed lookup falls back to
            // image/png.
            val type =
                uri?.let {
                    when (uri.scheme) {
                        ContentResolver.SCHEME_CONTENT -> contentResolver.getType(it)
                        ContentResolver.SCHEME_FILE -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap
                                .getFileExtensionFromUrl(it.toString())
                                .lowercase(Locale.ROOT)
                        )
                        else -> null
                    }
                } ?: "image/png"
            setDataAndType(uri, type)
            app.stickerUri?.let { putExtra(EXTRA_STICKER_IMAGE, it) }
            putExtra(EXTRA_TOP_BACKGROUND_COLOR, app.topColor)
            putExtra(EXTRA_BOTTOM_BACKGROUND_COLOR, app.bottomColor)
            // The assignment replaces all flags. The read grant covers the data URI but not the
            // sticker URI held in the extra, which launch grants separately.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        is ImageShare -> Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, app.uri)
            putExtra(Intent.EXTRA_TEXT, app.payload as String?)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    fun launch(
        app: ScreenHolder,
        activity: FragmentActivity,
        intent: Intent
    ) {
        when (app) {
            is ImageShare -> {
                try {
                    if (activity.packageManager.resolveActivity(intent, 0) !=
                        null
                    ) {
                        // The chooser opens only after resolveActivity finds a handler, so when
                        // there is no handler the share is skipped without any error report.
                        activity.startActivity(Intent.createChooser(intent, null))
                    }
                } catch (throwable: ActivityNotFoundException) {
                    errorManager.reportError(throwable)
                }
            }
            else -> {
                if (app is InstagramSharing) {
                    // Read access to the sticker is granted to the target package before the
                    // intent starts, because the intent flag does not cover URIs held in extras.
                    app.stickerUri?.let { uri ->
                        activity.grantUriPermission(
                            INTENT_INSTAGRAM_STORY_PACKAGE,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
                if (activity.packageManager.resolveActivity(intent, 0) !=
                    null
                ) {
                    // Uses request code 0, and any result comes back through the activity's
                    // onActivityResult.
                    activity.startActivityForResult(intent, 0)
                }
            }
        }
    }

    companion object {
        private const val INTENT_INSTAGRAM_STORY = "com.instagram.share.ADD_TO_STORY"
        private const val INTENT_INSTAGRAM_STORY_PACKAGE = "com.instagram.android"
        private const val EXTRA_BOTTOM_BACKGROUND_COLOR =
            "bottom_background_color"
        private const val EXTRA_TOP_BACKGROUND_COLOR = "top_background_color"
        private const val EXTRA_STICKER_IMAGE = "interactive_asset_uri"
        private const val EXTRA_SOURCE_APPLICATION = "source_application"
    }
}
