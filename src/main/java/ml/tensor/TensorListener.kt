package ml.tensor

/** The model an AssetRequest hands its downloaded file to once the download completes. */
interface TensorListener
