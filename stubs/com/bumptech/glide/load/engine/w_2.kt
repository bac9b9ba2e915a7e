// Stand-in for a renamed library object that a factory kind of app.locale.PlatformHelper creates (no member is called).
package com.bumptech.glide.load.engine

class w_2
