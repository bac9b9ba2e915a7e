// Stand-in for a renamed Picasso internal (its dispatcher, whose handler h takes the network-change messages), reached only by WorkoutStatusReceiver kind 8.
package com.squareup.picasso

import android.os.Handler

class j_2(@JvmField val h: Handler)
