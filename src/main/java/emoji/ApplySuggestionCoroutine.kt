package emoji

import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** The EmojiCompat configuration that downloads the emoji font through loader's font request (emoji2). */
class ApplySuggestionCoroutine(loader: ExpandToggleClickListener) : FontRequestEmojiCompatConfig(loader.context, loader.request)
