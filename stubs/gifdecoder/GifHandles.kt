// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package gifdecoder

class GifDecoderHandle
