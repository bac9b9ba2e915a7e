// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (emoji2 metadata).
package emoji;

import android.util.SparseArray;

/** A node of the emoji code-point tree: children by code point, and the emoji that ends here (or null). */
public class MetadataNode {
    public SparseArray<MetadataNode> children;
    public EmojiGlyph data;

    public MetadataNode() {
    }

    public MetadataNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Files the emoji under its code points start..end, one tree level per code point. */
    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        if (children == null) children = new SparseArray<>(1);
        MetadataNode node = children.get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codepoint, node);
        }
        if (end > start) node.put(metadata, start + 1, end);
        else node.data = new EmojiGlyph(metadata.getMetadataItem());
    }
}
