package ml

/** One on-device model use case (asset, rules and version), under the name the rule-file loader uses. */
typealias ModelTask = ml.tensor.AssetRequest
