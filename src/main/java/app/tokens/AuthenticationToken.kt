package app.tokens

/** The Facebook SDK's authentication token, under the name the shared creator uses. */
typealias AuthenticationToken = com.facebook.AuthenticationToken
