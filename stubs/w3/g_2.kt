// Stand-in for a renamed library type kept in a bounded queue by merged kinds (no member is called).
package w3

interface g_2
