package sdk

/** A Facebook access token (the Facebook SDK's). */
typealias AccessToken = com.facebook.AccessToken
