// Stand-in for a renamed Guava internal: a to-string value holder printed even when its value is null.
package C6

class g_2(kind: Int, omit: Boolean) : p5.n_2(kind, omit)
