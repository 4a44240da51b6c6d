// Adapter: ChannelInfo and ChannelRegistry are emoji2's EmojiCompat singleton (real): registry is its
// INSTANCE_LOCK, store its sInstance, config the EmojiCompat.Config it is opened with, and
// ChannelRegistry.open is EmojiCompat.init(config). (Not the catalog's channel, app.dashboard.Channel.)
package app.glance.appwidget

import androidx.emoji2.text.EmojiCompat
import app.staticGet
import app.staticSet

class ChannelInfo(@JvmField val config: EmojiCompat.Config) {
    companion object {
        @JvmStatic val registry: Any get() = EmojiCompat::class.java.staticGet("INSTANCE_LOCK")!!
        @JvmStatic var store: EmojiCompat?
            get() = EmojiCompat::class.java.staticGet("sInstance") as EmojiCompat?
            set(value) = EmojiCompat::class.java.staticSet("sInstance", value)
    }
}

object ChannelRegistry {
    @JvmStatic fun open(@Suppress("UNUSED_PARAMETER") registry: Any, config: EmojiCompat.Config): EmojiCompat = EmojiCompat.init(config)
}
