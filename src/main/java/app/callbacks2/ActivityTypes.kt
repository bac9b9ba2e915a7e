package app.callbacks2

/** The activity these callbacks serve: AndroidX's ComponentActivity. */
typealias ActivityResult = androidx.activity.ComponentActivity

/** Runs the work that ends with the activity's report of being fully drawn. */
interface ActivityComponent : java.util.concurrent.Executor
