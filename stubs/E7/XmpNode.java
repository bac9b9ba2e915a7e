// Stand-in for a renamed iText internal (an XMP tree node: name, value, options, children); only app.common2.LinearBarcodeWriter reaches it.
package E7;

import com.itextpdf.kernel.xmp.options.PropertyOptions;
import java.util.ArrayList;
import java.util.List;

public class XmpNode {
    private final String name;
    private String value;
    private PropertyOptions options;
    private final List<XmpNode> children = new ArrayList<>();

    public XmpNode(String name, String value, PropertyOptions options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PropertyOptions getOptions() {
        if (options == null) {
            options = new PropertyOptions();
        }
        return options;
    }

    public void setOptions(PropertyOptions options) {
        this.options = options;
    }

    public int getChildrenLength() {
        return children.size();
    }

    /** Children are numbered from 1. */
    public XmpNode getChild(int index) {
        return children.get(index - 1);
    }

    /** Inserts at the 1-based index; childrenLength + 1 appends. */
    public void addChild(int index, XmpNode node) {
        // Unlike iText's XMPNode, this stub neither rejects a child whose name already exists nor
        // sets the child's parent; it only inserts into the list.
        children.add(index - 1, node);
    }

    public XmpNode findChildByName(String childName) {
        for (XmpNode child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }
}
