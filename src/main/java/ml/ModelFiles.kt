package ml

/** The model files' folder, under the name the rule-file loader uses. */
typealias ModelFiles = ml.tensor.TensorShapes
