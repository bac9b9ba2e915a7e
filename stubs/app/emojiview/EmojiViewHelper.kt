// The decompiled name app.editor.SwitchDelegate (type 22) uses for emoji2's TextView helper.
package app.emojiview

typealias EmojiViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
