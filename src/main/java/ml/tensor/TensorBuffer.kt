/*
 * Pairs a shape with a zero-filled float array whose length TensorUtils.computeSize derives from
 * that shape when the buffer is constructed.
 */
package ml.tensor

/** Tensor data structure. */
class TensorBuffer(var shape: IntArray) {
  var size = TensorUtils.computeSize(shape)
  var data = FloatArray(size)
}
