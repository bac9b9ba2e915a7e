package ml

/** A float tensor of a given shape: the app's tensor buffer under the name the model loader uses. */
typealias Tensor = ml.tensor.TensorBuffer
