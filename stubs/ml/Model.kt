// Stand-in for the Facebook SDK's on-device model (weights by tensor name), built only by e_2's rule-file loader (kind 11).
package ml

class Model(val weights: Map<String, Tensor>) : ml.tensor.TensorListener {
    companion object {
        /** Weight names the file uses for tensors the model knows under other names: none here. */
        val keyMapping: Map<String, String> = emptyMap()
    }
}
