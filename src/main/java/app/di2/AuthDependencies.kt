package app.di2

import android.content.Context

/** The context module of the view-model component: the application context its bindings use. */
class AuthDependencies(@JvmField val context: Context)
