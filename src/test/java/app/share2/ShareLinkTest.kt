package app.share2

import com.steps.app.steps.v3.ui.model.share.ShareType
import org.junit.Assert.assertEquals
import org.junit.Test

/** J70: the link made for a share is stored on the share info, offered after the message, and carried by the ShareObject. */
class ShareLinkTest {
    @Test
    fun linkReachesMessageAndShareObject() {
        val info = PostShareInfo(
            ShareType.SHARE_POST, "FEED", "", "post-1", "step-2", null, null, null,
            "Look at this", ShareStage.NONE, null, null
        )
        var message = ""
        ShareLinkCallback(info, { message = it }, 1)("https://link.example/p/post-1")

        assertEquals("Look at this https://link.example/p/post-1", message)
        val shareObject = info.toShareObject()
        assertEquals("https://link.example/p/post-1", shareObject.url)
        assertEquals(ShareType.SHARE_POST, shareObject.shareType)
        assertEquals("post-1", shareObject.postId)
    }
}
