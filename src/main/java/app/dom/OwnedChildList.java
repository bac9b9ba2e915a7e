/*
 * An ArrayList subclass created with an initial capacity and bound to an Element owner fixed at
 * construction. Its overridden b hook only dereferences that owner.
 */
package app.dom;

import com.itextpdf.styledxmlparser.jsoup.helper.ChangeNotifyingArrayList;
import com.itextpdf.styledxmlparser.jsoup.nodes.Element;

public final class OwnedChildList extends ChangeNotifyingArrayList {
    public final Element owner;

    public OwnedChildList(Element owner, int initialCapacity) {
        super(initialCapacity);
        this.owner = owner;
    }

    // Only checks that the owner is not null.
    @Override
    public final void b() {
        this.owner.getClass();
    }
}
