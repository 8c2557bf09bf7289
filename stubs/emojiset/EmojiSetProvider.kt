// Stand-in for a vanniktech-emoji emoji set (emoji-google and the other sets are not served):
// eight categories of emojis taken from Unicode's emoji blocks, drawn by the system font.
package emojiset

import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiCategory
import com.vanniktech.emoji.EmojiProvider

class EmojiSetProvider : EmojiProvider {
    override val categories: Array<EmojiCategory> = arrayOf(
        SetCategory("Smileys", 0x1F600..0x1F64F),
        SetCategory("Animals", 0x1F400..0x1F43F),
        SetCategory("Nature", 0x1F330..0x1F344),
        SetCategory("Food", 0x1F345..0x1F37F),
        SetCategory("Activities", 0x1F3C0..0x1F3CA),
        SetCategory("Travel", 0x1F680..0x1F6C5),
        SetCategory("Objects", 0x1F4A1..0x1F4FF),
        SetCategory("Symbols", 0x1F300..0x1F32C),
    )

    override fun release() {
    }

    private class SetCategory(name: String, codePoints: IntRange) : EmojiCategory {
        override val categoryNames: Map<String, String> = mapOf("en" to name)
        override val emojis: List<Emoji> = codePoints.map { SetEmoji(String(Character.toChars(it))) }
    }

    private class SetEmoji(override val unicode: String) : Emoji {
        override val base: Emoji
            get() = this
        override val shortcodes: List<String> = emptyList()
        override val isDuplicate: Boolean = false
        override val variants: List<Emoji> = emptyList()
    }
}
