package Pf

import java.util.concurrent.Executor

/** The executor that runs a task's listener right away on the thread that completes it (a direct executor). */
object a_2 {
    @JvmField
    val a: Executor = Executor { it.run() }
}
