package app.kotlin

import app.workout.generator.GeneratorExerciseSetup
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlinx.coroutines.channels.Channel
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.MuscleTag
import workouttags.WorkoutLevelTag

/** Helpers of the plan builders. */
object CommonUtilsKt {
    /**
     * The regions of a muscle group that its exercise slots go through in turn, so three chest
     * slots ask for the middle, upper and lower chest. Groups without regions of their own take the
     * nearest ones: traps the upper shoulder, forearms the forearm biceps work, glutes and calves
     * the posterior leg.
     */
    private fun regions(group: GroupTag): List<MuscleTag> = when (group) {
        GroupTag.GROUP_CHEST -> listOf(MuscleTag.CHEST_MIDDLE, MuscleTag.CHEST_UPPER, MuscleTag.CHEST_LOWER, MuscleTag.CHEST_COMPLEMENTARY)
        GroupTag.GROUP_BACK -> listOf(MuscleTag.BACK_PUXADA, MuscleTag.BACK_REMADA, MuscleTag.BACK_HIGH_LOAD)
        GroupTag.GROUP_LOWER_BACK -> listOf(MuscleTag.LOWER_BACK)
        GroupTag.GROUP_TRAPS -> listOf(MuscleTag.SHOULDER_UP)
        GroupTag.GROUP_SHOULDERS -> listOf(MuscleTag.SHOULDER_UP, MuscleTag.SHOULDER_LAT)
        GroupTag.GROUP_BICEPS -> listOf(MuscleTag.BICEPS_HIGH_LOAD, MuscleTag.BICEPS_UNILATERAL, MuscleTag.BICEPS_FOREARM)
        GroupTag.GROUP_TRICEPS -> listOf(MuscleTag.TRICEPS_HIGH_LOAD, MuscleTag.TRICEPS_UNILATERAL, MuscleTag.TRICEPS_COMPLEMENTARY)
        GroupTag.GROUP_FOREARMS -> listOf(MuscleTag.BICEPS_FOREARM)
        GroupTag.GROUP_ABS -> listOf(MuscleTag.ABS_UPPER, MuscleTag.ABS_LOWER, MuscleTag.ABS_OBLIQUE)
        GroupTag.GROUP_LEG -> listOf(MuscleTag.LEG_QUADRICEPS, MuscleTag.LEG_POSTERIOR)
        GroupTag.GROUP_LEG_LAT -> listOf(MuscleTag.LEG_ADUTOR, MuscleTag.LEG_ABDUTOR)
        GroupTag.GROUP_GLUTEOS, GroupTag.GROUP_CALVES -> listOf(MuscleTag.LEG_POSTERIOR)
    }

    /** count exercise slots of the group for a day of a generated plan, all at the given technique and level. */
    @JvmStatic
    fun buildExerciseList(group: GroupTag, count: Int, technique: ExperienceLevel, level: WorkoutLevelTag): List<GeneratorExerciseSetup> {
        val regions = regions(group)
        return List(count) { GeneratorExerciseSetup(technique, level, regions[it % regions.size]) }
    }

    /** A channel of the given capacity; the other arguments are the default-argument mask and handler of the caller. */
    @JvmStatic
    fun createChannel(capacity: Int, defaults: Int, onUndelivered: Any?): Channel<Any?> = Channel(capacity)

    /** The class with this id as seen from module (kotlin-reflect), or null. */
    @JvmStatic
    fun findClass(module: ModuleDescriptor, classId: ClassId): ClassDescriptor? = FindClassInModuleKt.findClassAcrossModuleDependencies(module, classId)
}
