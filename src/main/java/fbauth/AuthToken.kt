package fbauth

// Facebook SDK access token classes under the names the token helpers use (served:
// com.facebook.android:facebook-core).

typealias AuthToken = com.facebook.AccessToken
typealias TokenManager = com.facebook.AccessTokenManager
typealias TokenSource = com.facebook.AccessTokenSource
