package se

import app.build.BuildInfo

/** The default random source under the decompiled name the plan builders use: b.c() draws an Int (app.build.BuildInfo). */
object d_2 {
    @JvmField
    val b: BuildInfo.Kind = BuildInfo.defaultInstance
}
