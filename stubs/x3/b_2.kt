// Stand-in for Glide's renamed pooled image-header parser.
package x3

class b_2
