// Stand-in for a renamed library type passed to a holder with its materials (no member is called).
package content

interface ContentSource
