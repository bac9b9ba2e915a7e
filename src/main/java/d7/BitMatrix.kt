package d7

/** ZXing's bit matrix under the name the code imports. */
typealias BitMatrix = com.google.zxing.common.BitMatrix
