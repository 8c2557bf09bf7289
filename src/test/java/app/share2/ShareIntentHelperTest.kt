/*
 * Builds two share intents with the helper and checks every extra the receiving app reads. The
 * first is an Instagram story intent with its sticker, background colours and source package. The
 * second is a plain image send with its stream and text.
 */
package app.share2

import android.content.Intent
import android.net.Uri
import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/**
 * A story goes to Instagram with its sticker, colours and this app as the source; an image share is
 * a plain send of the image and its text.
 */
@RunWith(RobolectricTestRunner::class)
class ShareIntentHelperTest {
    @Test
    fun intentsCarryWhatTheTargetAppReads() {
        val context = RuntimeEnvironment.getApplication()
        // This error manager only wraps the message or log text into UnknownError; neither intent
        // built here makes use of it.
        val errors = object : ErrorManager {
            override fun createError(errorType: KClass<*>, message: String?) = AppError.UnknownError(message.orEmpty())
            override fun toAppError(logsData: String, throwable: Throwable) = AppError.UnknownError(logsData)
        }
        val helper = ShareIntentHelper(context, context.contentResolver, errors)
        val sticker = Uri.parse("content://app/sticker.png")

        // The third argument is null, and the assertions cover only the sticker, the two colours
        // and the source application.
        val story = helper.createIntent(InstagramSharing("#FFFFFF", "#000000", null, sticker))
        assertEquals(
            listOf("com.instagram.share.ADD_TO_STORY", "image/png", sticker, "#FFFFFF", "#000000", "com.steps.app.steps"),
            listOf(
                story.action, story.type, story.getParcelableExtra<Uri>("interactive_asset_uri"),
                story.getStringExtra("top_background_color"), story.getStringExtra("bottom_background_color"),
                story.getStringExtra("source_application")
            )
        )

        val image = Uri.parse("file:///share/card.jpg")
        val send = helper.createIntent(ImageShare(image, "Look at this map"))
        // An image share uses the generic send action with a wildcard image type, so any app that
        // accepts images can receive it.
        assertEquals(
            listOf(Intent.ACTION_SEND, "image/*", image, "Look at this map"),
            listOf(send.action, send.type, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM), send.getStringExtra(Intent.EXTRA_TEXT))
        )
    }
}
