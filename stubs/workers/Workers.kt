// Stand-in for renamed WorkManager internals that only the merged library kind (16) of app/binding/LayoutBinding.kt reaches.
package workers

interface WorkCallback

interface WorkConfig {
    val taskExecutor: Any?
    val executor: Any?
}

interface WorkProcessor

class WorkRunnable(val owner: Any?, val task: Any?, val kind: Int)
