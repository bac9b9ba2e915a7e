// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (emoji2 metadata).
package emoji;

import android.util.SparseArray;

/** A node of the emoji code-point tree: children by code point, and the emoji that ends here (or null). */
public class MetadataNode {
    public SparseArray<MetadataNode> children;
    public EmojiGlyph data;
}
