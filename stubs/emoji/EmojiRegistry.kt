package emoji

import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiCategory
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiProvider
import java.util.concurrent.locks.ReentrantLock

/**
 * Stands for vanniktech-emoji's EmojiManager state under an obfuscated name: the application
 * indexes the emoji set here under lockHolder's lock, and setting provider installs the set into
 * EmojiManager, which the emoji views read.
 */
object EmojiRegistry {
    class LockHolder {
        val lock: Any = ReentrantLock()
    }

    val lockHolder = LockHolder()

    var categories: Array<EmojiCategory> = emptyArray()

    var provider: EmojiProvider? = null
        set(value) {
            field = value
            if (value != null) {
                EmojiManager.install(value)
            }
        }

    val emojiMap = LinkedHashMap<String, Emoji>()

    var emojiRegex: Regex? = null
}
