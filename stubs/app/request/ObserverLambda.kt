// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (a waiting request and the continuation resumed or cancelled for it).
package app.request

import app.tasks.ActivityComponent

class ObserverLambda(@JvmField val continuation: ActivityComponent)
