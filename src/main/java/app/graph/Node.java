/*
 * Graph point with a fixed position and index, plus mutable previous/next and parent/child links,
 * a cost starting at -1 and a visited flag.
 */
package app.graph;

public final class Node {
    public final int index;
    public final float x;
    public final float y;
    public Node previous;
    public Node next;
    public float cost;
    public Node parent;
    public Node child;
    public boolean visited;

    public Node(float x, float y, int index) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.previous = null;
        this.next = null;
        this.cost = -1.0f;
        this.parent = null;
        this.child = null;
        this.visited = false;
    }
}
