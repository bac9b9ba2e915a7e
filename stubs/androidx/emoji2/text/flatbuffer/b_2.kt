// Stand-in for emoji2's renamed metadata list (a flatbuffer table), reached only by core/BodyInfoRepository's kind 17.
package androidx.emoji2.text.flatbuffer

typealias b_2 = emoji.GlyphMetadata
