package results

/** Play's in-app review info, under the name the review completion reads it by. */
typealias CheckResult = com.google.android.play.core.review.ReviewInfo
