// Stand-in for renamed emoji2/androidx.core font internals reached only by the merged library kinds of app/task/TaskRunnable.kt; it is app.buffers.BufferUtils.
package app.util

typealias BufferUtils = app.buffers.BufferUtils
