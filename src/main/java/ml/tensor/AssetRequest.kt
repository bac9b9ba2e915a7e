package ml.tensor

import java.io.File

class AssetRequest(
  val useCase: String,
  val assetUri: String,
  val name: String?,
  val frameCount: Int,
  val values: FloatArray?
) {
  /**
   * These three start null and are set after construction.
   */
  var file: File? = null
  var listener: TensorListener? = null
  var onComplete: Runnable? = null

  /** The names the rule-file loader reads the version and the rules URI by. */
  val version: Int get() = frameCount
  val ruleUrl: String? get() = name
}
