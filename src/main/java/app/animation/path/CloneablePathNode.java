/*
 * Lets path nodes be duplicated through copy(), which clones the object and then gives the copy a
 * list of its own for children.
 */
package app.animation.path;

import java.util.ArrayList;

public abstract class CloneablePathNode implements Cloneable {

    public ArrayList children;

    // Shallow copy: the new list holds the same elements as this one.
    public final CloneablePathNode copy() {
        try {
            CloneablePathNode copy = (CloneablePathNode) super.clone();
            // A null children list stays null on the copy.
            if (children != null) {
                copy.children = new ArrayList<>();
                for (Object item : children) {
                    copy.children.add(item);
                }
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
