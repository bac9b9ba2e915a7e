/*
 * Wraps a target object and a kind code as a no-argument function. Each call casts the target to
 * the type that kind expects and runs one branch. Some branches return the target or the result of
 * a nested function. Others do one task: grouping references into a map, resuming a frame awaiter,
 * building an SQLite helper, creating a layer once, advancing a counter or flushing queued
 * changes. A target of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.exercise.detail

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.foundation.lazy.layout.V_2
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.X_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y0_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.k0_2
import app.database.DatabaseReferenceHolder
import app.editexercise.EditExerciseHistoricDialog
import app.editexercise.EditExerciseSetsDialog
import app.editexercise.EditWorkoutExerciseDialog
import app.exercise.list.ExerciseListFragment
import app.exercise.ui.ExerciseSearchFragment
import app.freestyle.ui.FreestyleWorkoutFragment
import app.workout.assistant2.WorkoutSuperSerieFragment
import app.workout.ui2.WorkoutBaseFragment
import b0.j_2
import c0.r_2
import c0.s_2
import E0.y_2
import ee.S_2
import ee.x_2
import Ff.I_2
import Ff.l_2
import Ff.n_2
import y.F_2
import y.J_2
import java.io.File

class LambdaDispatcher(val target: Any, val kind: Int) : Function0<Any?> {

    // Delivers pending change notifications of every observed scope until no more are queued.
    private fun notifyChanges(): Any {
        do {
            val observer = target as s_2
            synchronized(observer.f) {
                // The flag c is checked and set under the lock on f, so a nested call skips the
                // flush instead of running it again. It is reset in finally even if a callback
                // throws.
                if (!observer.c) {
                    observer.c = true
                    try {
                        val changes = observer.f
                        val count = changes.c
                        if (count > 0) {
                            val items = changes.a
                            var index = 0
                            do {
                                val scope = items[index] as r_2
                                val set: J_2 = scope.g
                                val elements = set.b
                                val metadata = set.a
                                // lastGroup is the index of the last metadata word scanned. With
                                // fewer than two words it is negative, and the set is skipped.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // Skips metadata words whose eight slots are all empty or deleted.
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Every group but the last scans 8 slots. For the last
                                            // group, (0).inv() ushr 31 is 1, which gives 7. For
                                            // example, with lastGroup 2 and group 1, (1 - 2).inv()
                                            // is 0, so 8 slots are scanned.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // A low byte below 128 (top bit clear) marks the
                                                // slot as full, so only full slots pass their
                                                // element to scope.a.
                                                if ((word and 0xffL) < 128L) {
                                                    // The element index is group times 8 plus slot; for
                                                    // example, group 2 and slot 3 give 19.
                                                    val element = elements[(group shl 3) + slot]
                                                    scope.a.invoke(element)
                                                }
                                                word = word shr 8
                                            }
                                            // Only the last group can be partial, so scanning ends
                                            // there.
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // set.e() runs after every element of that set has been passed to
                                // scope.a.
                                set.e()
                            } while (++index < count)
                        }
                    } finally {
                        observer.c = false
                    }
                }
            }
        } while (s_2.a(target as s_2))
        return Unit
    }

    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 2, 12, 14, 16, 19, 22, 24 and 28 return the target itself after checking its
        // type.
        0 -> {
            (target as FilterDialogFragment)
        }
        // Kinds 1, 3, 13, 15, 17, 20, 23 and 25, and any kind not listed, call another
        // LambdaDispatcher and cast its result to k0_2.
        1 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        2 -> {
            (target as ExerciseListFragment)
        }
        3 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        // Kinds 4, 21 and 27 do the same with any Function0 target.
        4 -> {
            (target as Function0<*>).invoke() as k0_2
        }
        5 -> {
            val map = S_2.d()
            val registry = target as j_2
            V_2(registry, map)
        }
        6 -> {
            val owner = target as i0_2
            val mutableScatterMap = F_2(owner.a.size)
            val references = owner.a
            val size = references.size
            for (index in 0 until size) {
                val reference = references[index] as P
                var value: Any = reference
                // When b is non-null, the key is O of a and b, so two references share a key only
                // when both match. Otherwise a alone is the key.
                val key: Any = if (reference.b != null) O(reference.a, reference.b) else reference.a
                val slot = mutableScatterMap.e(key)
                // A negative slot means the key is absent and encodes where to insert it; for
                // example, slot -4 gives insertAt 3.
                val isNew = slot < 0
                val existing = if (isNew) null else mutableScatterMap.c[slot]
                // On a duplicate key, the new value joins the existing entry. It is appended if
                // the entry is already a MutableList and otherwise merged with it through x_2.i.
                if (existing != null) {
                    value = if (existing is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (existing as MutableList<Any?>).add(value)
                        existing
                    } else {
                        x_2.i(existing, value)
                    }
                }
                if (isNew) {
                    val insertAt = slot.inv()
                    mutableScatterMap.b[insertAt] = key
                    mutableScatterMap.c[insertAt] = value
                } else {
                    mutableScatterMap.c[slot] = value
                }
            }
            X_2(mutableScatterMap)
        }
        7 -> {
            val recomposer = target as y0_2
            val continuation: l_2?
            synchronized(recomposer.b) {
                // The continuation and the shutdown check are read together under the lock on b. A
                // state at or below ShuttingDown throws instead of returning.
                continuation = recomposer.x()
                if ((recomposer.r.value as r0_2) <= r0_2.ShuttingDown) {
                    throw I_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                }
            }
            // The continuation is resumed after the lock is released, so the resumed code does not
            // run while b is held.
            if (continuation != null) {
                (continuation as n_2).resumeWith(Result.success(Unit))
            }
            Unit
        }
        8 -> {
            a0_2.h(target as k0_2)
        }
        9 -> {
            val factory = target as androidx.sqlite.db.framework.f_2
            val helper: SQLiteOpenHelper
            // When b is non-null and d is set, the name becomes an absolute path under
            // noBackupFilesDir. Otherwise b is passed unchanged.
            if (factory.b != null && factory.d) {
                val context = factory.a
                val noBackupFilesDir = context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, factory.b).absolutePath
                helper = androidx.sqlite.db.framework.e_2(
                    factory.a, absolutePath, DatabaseReferenceHolder(29), factory.c, factory.e
                )
            } else {
                helper = androidx.sqlite.db.framework.e_2(
                    factory.a, factory.b, DatabaseReferenceHolder(29), factory.c, factory.e
                )
            }
            // Write-ahead logging follows factory.i in both branches.
            helper.setWriteAheadLoggingEnabled(factory.i)
            helper
        }
        10 -> {
            val bVar = (target as b0.b_2)
            val saver = bVar.a_4
            // A null d throws IllegalArgumentException before j is called.
            saver.j(bVar, bVar.d ?: throw IllegalArgumentException("Value should be initialized"))
        }
        11 -> notifyChanges()
        12 -> {
            (target as EditWorkoutExerciseDialog)
        }
        13 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        14 -> {
            (target as EditExerciseHistoricDialog)
        }
        15 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        16 -> {
            (target as EditExerciseSetsDialog)
        }
        17 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        18 -> {
            val node = target as i0.c_2
            var layer = node.B
            // The layer is created once and cached in node.B. A graphics context is fetched and
            // stored only while layer.b is still null.
            if (layer == null) {
                layer = i0.i_2()
                node.B = layer
            }
            if (layer.b == null) {
                val graphicsContext = (D0.n_2.g(node) as y_2).graphicsContext
                layer.c()
                layer.b = graphicsContext
            }
            layer
        }
        19 -> {
            (target as ExerciseSearchFragment)
        }
        20 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        21 -> {
            (target as Function0<*>).invoke() as k0_2
        }
        22 -> {
            (target as WorkoutBaseFragment)
        }
        23 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        24 -> {
            (target as FreestyleWorkoutFragment)
        }
        25 -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
        26 -> {
            val state = target as r0.J_2
            val counter = state.h
            // The counter advances only when k equals its current value. For example, k 5 with
            // counter 5 gives 6, while k 4 leaves it at 5.
            if (state.k == counter.g()) counter.h(counter.g() + 1)
            Unit
        }
        27 -> {
            (target as Function0<*>).invoke() as k0_2
        }
        28 -> {
            (target as WorkoutSuperSerieFragment)
        }
        else -> {
            (target as LambdaDispatcher).invoke() as k0_2
        }
    }
}
