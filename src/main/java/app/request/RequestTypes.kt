package app.request

/** The callback of a Graph request (the Facebook SDK's). */
typealias RequestCallback = com.facebook.GraphRequest.Callback

/** The access token a Graph request is made with (the Facebook SDK's). */
typealias RequestContext = com.facebook.AccessToken
