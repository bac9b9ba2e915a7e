/*
 * Collects separate top-level helpers that share no state apart from the nullable
 * firebaseAnalytics holder. One group reads and builds Kotlin function types for reflection. Their
 * type arguments are laid out as context receivers, an optional extension receiver, value
 * parameters and the return type, and getContextReceiverCount plus the extension annotation give
 * the offsets the readers slice by. createPropertyAccessor and createFieldAccessor turn a
 * property's mapped JVM signature into a Caller over its getter, setter, unbox method or field.
 * The rest are Compose day and week widgets, a fixed workout plan, GF(2) polynomial arithmetic,
 * sRGB color blending, view and number helpers, and model config parsing with asset download.
 */
package app.helpers2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.Spanned
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import sqlitecompat.FrameworkDatabase as FrameworkSQLiteDatabase
import kotlin.reflect.jvm.internal.impl.types.o_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.android.e_2
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections
import kotlin.math.pow
import kotlin.random.Random
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.c_2
import app.util6.WorkoutUtils
import app.kotlin.CommonUtilsKt
import workouttags.GroupTag
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.DaysPerWeekTag
import workouttags.ExperienceLevel
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag
import app.editor.SwitchDelegate
import app.webkit.FeatureItem
import app.webkit.FeatureRegistry
import app.webkit.FeatureSet
import app.ui.node.NodeDelegate
import app.ui.modifier.ModifierNodeItem
import ml.tensor.AssetRequest
import app.ml.model.ModelRegistry
import ml.tensor.TensorShapes
import download.UrlFileDownloadTask
import crashguard.CrashGuard
import kreflect.annotations.AnnotationList
import kreflect.annotations.AnnotationSet
import kreflect.annotations.AnnotationSets
import kreflect.annotations.BuiltInAnnotation
import kreflect.builtins.BuiltInNames
import kreflect.builtins.BuiltIns
import kreflect.builtins.FunctionTypeAnnotations
import kreflect.callers.BoundInstanceFieldGetter
import kreflect.callers.BoundInstanceFieldSetter
import kreflect.callers.BoundInstanceMethodCaller
import kreflect.callers.BoundJvmStaticFieldGetter
import kreflect.callers.BoundJvmStaticFieldSetter
import kreflect.callers.BoundJvmStaticMethodCaller
import kreflect.callers.BoundStaticMethodCaller
import kreflect.callers.BoundUnboxCaller
import kreflect.callers.Caller
import kreflect.callers.FieldCaller
import kreflect.callers.FieldGetterCaller
import kreflect.callers.FieldSetterCaller
import kreflect.callers.MethodCaller
import kreflect.callers.ThrowingCaller
import kreflect.callers.UnboundUnboxCaller
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kreflect.descriptorutils.DescriptorNames
import kreflect.descriptors.ClassInfo
import kreflect.descriptors.ClassKindTag
import kreflect.descriptors.Classifier
import kreflect.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kreflect.functions.FunctionKind
import kreflect.functions.FunctionKindExtractor
import kreflect.functions.PlainFunctionKind
import kreflect.functions.SuspendFunctionKind
import kreflect.inlineclasses.InlineClassSupport
import kreflect.jvm.ProtoChecks
import kotlin.reflect.jvm.internal.impl.name.Name
import kreflect.reflection.DeclarationContainer
import kreflect.reflection.JavaFieldSignature
import kreflect.reflection.JavaMethodPropertySignature
import kreflect.reflection.KotlinPropertySignature
import kreflect.reflection.MappedPropertySignature
import kreflect.reflection.PropertyAccessor
import kreflect.reflection.ReflectionNames
import kreflect.reflection.SignatureMapper
import kreflect.resolve.DescriptorChecks
import kreflect.resolve.InlineClassChecks
import kreflect.utils.ListAdditions

const val TYPE_NONE: Int = 0

/**
 * Process-wide analytics handle that starts as null, so any reader has to cope with it not being
 * set yet.
 */
var firebaseAnalytics: FirebaseAnalytics? = null

const val MODE_NONE: Int = 0

const val FLAG_NONE: Int = 0

/**
 * Returns the extension receiver type, or null when the type lacks the extension function
 * annotation. The receiver sits right after the context receivers in the argument list, so its
 * index equals getContextReceiverCount(). For example, with one context receiver the arguments
 * [ctx, recv, p1, ret] give index 1.
 */
fun KotlinType.getReceiverTypeFromFunctionType(): KotlinType? {
    hasFunctionKind()
    if (annotations.findAnnotation(FunctionTypeAnnotations.extensionFunctionTypeAnnotation) != null) {
        val index = getContextReceiverCount()
        return u()[index].b()
    }
    return null
}

/**
 * Draws a weekday label above a 26 dp circular badge holding the day number. A today badge is only
 * outlined, with its border and number both taken from one color resource. Any other day gets a
 * filled circle, with startTimestamp as the fill color and endTimestamp as the number color, so
 * callers pass colors, not times. Resource colors are resolved through ContextCompat on each
 * recomposition.
 */
@Composable
fun DayHeader(
    dayNumber: String,
    dayName: String,
    startTimestamp: Color,
    endTimestamp: Color,
    isToday: Boolean
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The day name always uses one fixed resource color, whatever isToday and the two passed
        // colors are.
        Text(
            dayName,
            modifier = Modifier.wrapContentSize(),
            color = Color(ContextCompat.getColor(LocalContext.current, 2131100997)),
            style = MaterialTheme.typography.bodySmall
        )
        Box(contentAlignment = Alignment.Center) {
            // The today badge ignores both passed colors entirely.
            if (isToday) {
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(26.dp)
                        .border(
                            1.dp,
                            Color(ContextCompat.getColor(LocalContext.current, 2131100961)),
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        dayNumber,
                        color = Color(ContextCompat.getColor(LocalContext.current, 2131100961)),
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            } else {
                // Non-today badge: the background modifier fills the circle, and nothing is drawn
                // around it.
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(26.dp)
                        .background(startTimestamp, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        dayNumber,
                        color = endTimestamp,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Shows the week as one rounded, clickable strip. A tap anywhere on it calls onClick, and there is
 * no per-day click handling. Each WeekSelectorDay becomes a column with its dow text over its
 * number text, spread with SpaceAround, so list order sets left-to-right order. An empty list
 * leaves an empty clickable bar.
 */
@Composable
fun WeekSelectorBar(onClick: () -> Unit, currentWeek: List<WeekSelectorDay>) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // clip comes after fillMaxWidth in the modifier chain, so the full-width strip is cut to
        // 10 dp rounded corners.
        Surface(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp)),
            color = Color(ContextCompat.getColor(context, 2131100968))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Items are emitted in list order with no key, so each day column is identified
                // only by its position.
                currentWeek.forEach { item ->
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp)
                    ) {
                        Text(item.dow, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        Text(item.number, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

/**
 * Builds a bracketed label from a tag class and a number, e.g. (0x80, 3) gives "[CONTEXT 3]". bits
 * must equal 0x40, 0x80 or 0xC0 exactly. Any other value, including unmasked ones like 0x81 or 0,
 * is labelled UNIVERSAL. The three values match the class bits of an ASN.1 identifier octet.
 */
fun formatDimensionTag(bits: Int, base: Int): String {
    val prefix = when (bits) {
        0x40 -> "[APPLICATION "
        0x80 -> "[CONTEXT "
        0xC0 -> "[PRIVATE "
        else -> "[UNIVERSAL "
    }
    return prefix +
            base +
            "]"
}

/**
 * Returns only the value parameter projections. It cuts the context receivers and any extension
 * receiver from the front and the return type from the end. Example: one context receiver, an
 * extension receiver and two parameters give arguments [ctx, recv, p1, p2, ret]; dropCount is 1 +
 * 1 = 2 and subList(2, 4) yields [p1, p2].
 */
fun KotlinType.getValueParameterTypes(): List<TypeProjection> {
    hasFunctionKind()
    val arguments = u()
    val offset = getContextReceiverCount()
    // The extension receiver is only skipped when the type is a plain or suspend function type and
    // carries the extension annotation. Otherwise only the context receivers are dropped.
    val dropCount = offset + if (
        hasFunctionKind() && annotations
            .findAnnotation(FunctionTypeAnnotations.extensionFunctionTypeAnnotation) != null
    ) 1 else 0

    // The end index is size - 1, so the list must hold at least dropCount + 1 entries or subList
    // throws IndexOutOfBoundsException.
    return arguments.subList(
        dropCount,
        arguments.size - 1
    )
}


/**
 * Builds a fixed Monday, Wednesday, Friday division of six phases that step the load up. Phases
 * one and two use WorkoutLevelTag.LOW, three and four MEDIUM, five and six HIGH. The first four
 * phases last PERIOD_2_4_WEEKS and the last two PERIOD_4_8_WEEKS. Every call builds new objects,
 * and each day's id is drawn afresh from Random.nextInt().
 */
fun buildWorkoutPlan(): GeneratorWorkoutDivision {
    // Each day's list starts from one buildExerciseList result, and its apply block appends more
    // with addAll, so exercises appear in the order of the calls.
    return GeneratorWorkoutDivision(
        2132024398,
        2132024351,
        DaysPerWeekTag.THREE_DAYS,
        MuscleFocusTag.LEGS,
        arrayListOf(
            GeneratorWorkoutPhase(
                2132023740,
                2132023734,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.LOW,
                arrayListOf(
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023716,
                        arrayListOf(WeekDayTag.MONDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                            )
                        ).apply {
                            // Phase one Monday: GROUP_LEG, then GROUP_LEG_LAT, then GROUP_ABS, all
                            // BEGINNER at LOW. Wednesday and Friday follow the same all-BEGINNER,
                            // all-LOW pattern for their own groups.
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_LEG_LAT, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023717,
                        arrayListOf(WeekDayTag.WEDNESDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_CHEST, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BACK, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_TRICEPS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_SHOULDERS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023718,
                        arrayListOf(WeekDayTag.FRIDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_GLUTEOS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_CALVES, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                        }
                    )
                )
            ),
            GeneratorWorkoutPhase(
                2132023741,
                2132023735,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.LOW,
                arrayListOf(
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023719,
                        arrayListOf(WeekDayTag.MONDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG,
                                3,
                                ExperienceLevel.HIGH_LOAD,
                                WorkoutLevelTag.MEDIUM
                            )
                        ).apply {
                            // From phase two the opening block of each day moves to HIGH_LOAD at
                            // MEDIUM, while the later blocks mostly keep BEGINNER or LOW settings.
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_LEG_LAT,
                                    1,
                                    ExperienceLevel.BEGINNER,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023720,
                        arrayListOf(WeekDayTag.WEDNESDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_CHEST,
                                2,
                                ExperienceLevel.HIGH_LOAD,
                                WorkoutLevelTag.MEDIUM
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BACK,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_TRICEPS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_SHOULDERS, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023721,
                        arrayListOf(WeekDayTag.FRIDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG,
                                1,
                                ExperienceLevel.HIGH_LOAD,
                                WorkoutLevelTag.MEDIUM
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_GLUTEOS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_CALVES, 1, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.LOW
                                )
                            )
                        }
                    )
                )
            ),
            GeneratorWorkoutPhase(
                2132023742,
                2132023736,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.MEDIUM,
                arrayListOf(
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023722,
                        arrayListOf(WeekDayTag.MONDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG,
                                3,
                                ExperienceLevel.HIGH_LOAD,
                                WorkoutLevelTag.MEDIUM
                            )
                        ).apply {
                            // Phase three makes every block HIGH_LOAD at MEDIUM. It raises
                            // Monday's GROUP_LEG_LAT count to 2 and GROUP_ABS to 3, and adds a
                            // GROUP_BICEPS block on Wednesday.
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_LEG_LAT,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023723,
                        arrayListOf(WeekDayTag.WEDNESDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_CHEST,
                                2,
                                ExperienceLevel.HIGH_LOAD,
                                WorkoutLevelTag.MEDIUM
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BACK,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_TRICEPS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BICEPS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_SHOULDERS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023724,
                        arrayListOf(WeekDayTag.FRIDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM)
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_GLUTEOS,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_CALVES,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM)
                            )
                        }
                    )
                )
            ),
            GeneratorWorkoutPhase(
                2132023743,
                2132023737,
                PeriodLength.PERIOD_2_4_WEEKS,
                WorkoutLevelTag.MEDIUM,
                arrayListOf(
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023725,
                        arrayListOf(WeekDayTag.MONDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG,
                                3,
                                ExperienceLevel.PIRAMIDE,
                                WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            // Phase four brings in PIRAMIDE at HIGH for the leading GROUP_LEG
                            // block on Monday and Friday. Chest, back and some abs blocks also
                            // move to HIGH.
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_LEG_LAT,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH)
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023726,
                        arrayListOf(WeekDayTag.WEDNESDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_CHEST,
                                2,
                                ExperienceLevel.HIGH_LOAD,
                                WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BACK,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_TRICEPS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BICEPS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_SHOULDERS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023727,
                        arrayListOf(WeekDayTag.FRIDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG,
                                2,
                                ExperienceLevel.PIRAMIDE,
                                WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_GLUTEOS,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_CALVES,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.MEDIUM
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH)
                            )
                        }
                    )
                )
            ),
            GeneratorWorkoutPhase(
                2132023744,
                2132023738,
                PeriodLength.PERIOD_4_8_WEEKS,
                WorkoutLevelTag.HIGH,
                arrayListOf(
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023728,
                        arrayListOf(WeekDayTag.MONDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            // Phase five is HIGH throughout. Monday opens with a GROUP_LEG call of
                            // count 4 in PIRAMIDE, Wednesday uses PIRAMIDE for chest and back, and
                            // the triceps and biceps counts rise to 2.
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_LEG_LAT,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH)
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023729,
                        arrayListOf(WeekDayTag.WEDNESDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_CHEST, 2, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BACK, 2, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_TRICEPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BICEPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_SHOULDERS,
                                    1,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023730,
                        arrayListOf(WeekDayTag.FRIDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_GLUTEOS,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_CALVES,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH)
                            )
                        }
                    )
                )
            ),
            GeneratorWorkoutPhase(
                2132023745,
                2132023739,
                PeriodLength.PERIOD_4_8_WEEKS,
                WorkoutLevelTag.HIGH,
                arrayListOf(
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023731,
                        arrayListOf(WeekDayTag.MONDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            // Phase six keeps HIGH everywhere. It switches to SUPER_SERIE for
                            // Monday's legs and abs, Wednesday's triceps and biceps, and Friday's
                            // legs, and it raises shoulders to 2 and Friday's abs to 3.
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_LEG_LAT,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023732,
                        arrayListOf(WeekDayTag.WEDNESDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_CHEST, 2, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BACK, 2, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_TRICEPS,
                                    2,
                                    ExperienceLevel.SUPER_SERIE,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_BICEPS, 2, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_SHOULDERS,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                        }
                    ),
                    GeneratorWorkoutDay(
                        Random.nextInt().toString(),
                        2132023733,
                        arrayListOf(WeekDayTag.FRIDAY),
                        ArrayList(
                            CommonUtilsKt.buildExerciseList(
                                GroupTag.GROUP_LEG, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH
                            )
                        ).apply {
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_GLUTEOS,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_CALVES,
                                    2,
                                    ExperienceLevel.HIGH_LOAD,
                                    WorkoutLevelTag.HIGH
                                )
                            )
                            addAll(
                                CommonUtilsKt.buildExerciseList(
                                    GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH
                                )
                            )
                        }
                    )
                )
            )
        )
    )
}

/**
 * Returns the wrapper cached in refHolder.payload for this SQLiteDatabase, and creates and caches
 * a new one on a miss.
 */
fun getOrCreateFrameworkDatabase(
    refHolder: SwitchDelegate, sqLiteDatabase: SQLiteDatabase
): FrameworkSQLiteDatabase {
    // refHolder.payload must hold null or a FrameworkSQLiteDatabase, or the cast throws. The
    // cached wrapper is reused only while it wraps the same SQLiteDatabase.
    var database = refHolder.payload as FrameworkSQLiteDatabase?
    if (database != null && database.delegate == sqLiteDatabase) return database
    // A miss includes a cached wrapper around a different database. The new wrapper overwrites it,
    // so a refHolder holds at most one wrapper at a time.
    database = FrameworkSQLiteDatabase(
        sqLiteDatabase
    )
    refHolder.payload = database
    return database

}

/**
 * True only for a non-null Uri whose scheme is exactly "content". The comparison is
 * case-sensitive, so "CONTENT" gives false, and a null scheme also gives false.
 */
fun Uri?.isContentUri(): Boolean = this != null && "content" == this.scheme

/**
 * True when the Classifier obtained through B().a() maps to the plain or the suspend function
 * kind. A null classifier or any other kind gives false. getReceiverTypeFromFunctionType,
 * getValueParameterTypes and getContextReceiverTypes call it first.
 */
fun KotlinType.hasFunctionKind(): Boolean {
    val declarationDescriptor = this.B().a()
    if (declarationDescriptor != null) {
        val functionClassKind = declarationDescriptor.getFunctionClassKind()
        if (functionClassKind == PlainFunctionKind.INSTANCE) {
            return true
        }
        return functionClassKind == SuspendFunctionKind.INSTANCE
    }
    return false

}

/**
 * Reports whether any feature with the exact name other is supported by the framework or by the
 * WebView. Several entries may share a name, and each of them is checked. An unknown name throws
 * RuntimeException instead of returning false.
 */
fun checkFeatureSupported(
    other: String
): Boolean {
    // Touching the registry makes sure every known feature has been registered.
    FeatureRegistry.registeredFeature
    // The values are wrapped read-only for the loop. Every element is cast to FeatureSet, so any
    // other FeatureItem type in there would throw ClassCastException.
    val availableFeatures = Collections.unmodifiableSet(FeatureSet.values)
    val matchingFeatures: MutableSet<FeatureItem?> = HashSet<FeatureItem?>()
    for (feature in availableFeatures) {
        if ((feature as FeatureSet).name == other) {
            matchingFeatures.add(feature)
        }
    }
    if (matchingFeatures.isEmpty()) {
        throw RuntimeException("Unknown feature " + other)
    }
    for (feature in matchingFeatures) {
        val apiFeature = feature as FeatureSet
        // Returns on the first supported match. The result is false only after every match has
        // failed both checks.
        if (apiFeature.isSupportedByFramework() || apiFeature.isSupportedByWebView()) {
            return true
        }
    }
    return false
}

/**
 * True only when the classifier maps to the suspend function kind, so plain function types and
 * non-function types both give false. hasFunctionKind, by contrast, accepts either kind.
 */
fun KotlinType.isSuspendFunctionType(): Boolean {
    val declarationDescriptor = this.B().a()
    var functionClassKind: FunctionKind? = null
    if (declarationDescriptor != null) {
        functionClassKind = declarationDescriptor.getFunctionClassKind()
    }
    return functionClassKind == SuspendFunctionKind.INSTANCE

}

/**
 * Multiplies two GF(2) polynomials, given as bit masks, modulo polynomial by shift-and-xor.
 * Example with polynomial 0b1011 (x^3+x+1), other 3 and self 6: A=3, B=6; the low bit is set so
 * the product is 6, and B shifts to 12 and reduces to 7. The next bit is set too, so the product
 * is 6 xor 7 = 1, B becomes 14 then 5, and A reaches 0. The result is 1, matching (x+1)(x^2+x) mod
 * x^3+x+1.
 */
fun multiplyInGaloisField(
    other: Int,
    self: Int,
    polynomial: Int
): Int {
    // Both factors are reduced first so B starts below the polynomial's degree, which the single
    // conditional xor inside the loop relies on.
    var decomposedA = polynomialRemainder(other, polynomial)
    var decomposedB = polynomialRemainder(self, polynomial)
    var production = 0
    // A zero B returns 0 at once. This also covers polynomial 0, for which polynomialRemainder
    // prints an error and returns 0.
    if (decomposedB == 0) return 0
    // a_count is 2 to the polynomial's degree. Once B reaches it, B has the same degree as the
    // polynomial and one xor brings it back below.
    val a_count = 1 shl highestBitIndex(polynomial)
    while (decomposedA != 0) {
        // b_count is A's lowest bit, and it decides whether the current shifted copy of B joins
        // the product.
        val b_count = (decomposedA and 0x1).toByte().toInt()

        if (b_count == 1) production = production xor decomposedB
        decomposedA = decomposedA ushr 1

        decomposedB = decomposedB shl 1

        if (decomposedB >= a_count) decomposedB = decomposedB xor polynomial
    }
    return production
}

/**
 * Returns self mod polynomial over GF(2) by long division with xor. Example: 12 (1100) mod 11
 * (1011): both have degree 3, so k becomes 12 xor 11 = 7, and its degree 2 ends the loop. An input
 * of lower degree than the polynomial comes back unchanged.
 */
fun polynomialRemainder(
    self: Int,
    polynomial: Int
): Int {
    // A zero divisor prints to stderr and yields 0 instead of throwing.
    if (polynomial == 0) {
        System.err.println("Error: to be divided by 0")
        return 0
    }
    var k = self
    // Each xor clears k's top bit, so its degree strictly drops. k = 0 has degree -1, which ends
    // the loop.
    while (highestBitIndex(k) >= highestBitIndex(polynomial)) {
        k = k xor (polynomial shl (highestBitIndex(k) - highestBitIndex(polynomial)))
    }
    return k
}


/**
 * Picks one enum value from current, p1, p2 and an optional default, or returns null. In
 * sequential mode p1 wins over p2 when present, and a non-null default overrides that pick.
 * Otherwise the union of current and default must hold exactly one value. Example: current {p1,
 * p2} with default null gives p1 sequentially and null otherwise. Current {p1} with default p1
 * gives p1 in both modes.
 */
fun <T : Enum<*>> resolveEnumChoice(
    current: Set<T>,
    p1: T,
    p2: T,
    default: T?,
    resolveSequentially: Boolean
): T? {
    if (resolveSequentially) {
        val first: T? = if (current.contains(p1)) p1
        else if (current.contains(p2)) p2
        else null
        // A p1 pick cannot be replaced by a p2 default; this conflict gives null.
        if (first == p1 && default == p2) return null
        // Any other non-null default wins, even when current lacks it. With no default, the p1/p2
        // pick is returned, possibly null.
        return default ?: first
    }
    // Only a single agreed-upon value survives; otherwise there is no choice.
    val options: Set<T> = if (default != null) {
        (current + default).toSet()
    } else {
        current
    }
    // singleOrNull returns null both for an empty set and for two or more values. For example,
    // current {p1} with default p2 gives {p1, p2} and therefore null.
    return options.singleOrNull()
}

/**
 * Calls setText only when value differs from the text shown. A null value leaves an empty view
 * untouched and clears a non-empty one. Plain strings are compared char by char against the
 * current CharSequence, so styled text with the same characters also counts as unchanged.
 */
fun TextView.setTextIfChanged(value: String?) {
    val current = this.text
    // Reference equality covers handing back the very object the view already holds. A null value
    // over empty text counts as no change.
    if (value === current || value == null && current.isEmpty()) {
        return
    }
    if ((value as Any?) is Spanned) {
        if (value == current) return
    } else if ((value == null) == (current == null)) {
        if (value == null) return
        // Only equal lengths need the char scan. For example, "abd" over "abc" breaks at i = 2 and
        // falls through to setText, while a full match leaves i equal to the length and returns.
        if (value.length == current.length) {
            var i = 0
            while (i < value.length) {
                if (value[i] != current[i]) break
                i++
            }
            if (i >= value.length) return
        }
    }
    // Reached for any real change, and for a null value over non-empty text, where TextView treats
    // setText(null) as empty text.
    this.text = value
}

/**
 * Converts one sRGB channel in 0..1 to linear light with the sRGB transfer curve: a linear segment
 * up to 0.04045 and a 2.4 power above it. Example: 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about
 * 0.214.
 */
fun srgbToLinear(s: Float): Float {
    return if (s <= 0.04045f) s / 12.92f else
        ((s + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316)
            .toFloat()

}

/**
 * Inverse of srgbToLinear, taking linear light in 0..1 back to sRGB. It uses the linear part below
 * 0.0031308 and exponent 1/2.4 above, written as float-rounded doubles. Example: 0.214 maps back
 * to about 0.5. Inputs outside 0..1 are not clamped.
 */
fun linearToSrgb(l: Float): Float {
    return if (l <= 0.0031308f) l * 12.92f else
        (1.0549999475479126f * l.toDouble().pow(0.4166666567325592) -
                0.054999999701976776f).toFloat()

}

/**
 * Builds the Caller that invokes a property's getter (isGetter true) or setter. The property's
 * mapped signature decides the route. A Kotlin signature prefers a real accessor method, then an
 * inline class unbox method, then the backing field. A Java field gets a field caller, and Java
 * method properties and mapped properties call a method. Bound callers carry the receiver from
 * getBoundReceiver.
 */
fun createPropertyAccessor(
    accessor: PropertyAccessor,
    isGetter: Boolean
): Caller {
    // Properties with a local signature get ThrowingCaller.INSTANCE, and no lookup is done.
    if (DeclarationContainer.companion.isLocalPropertySignature(accessor.property.signature)) {
        return ThrowingCaller.INSTANCE
    }
    val signature = SignatureMapper.mapPropertySignature(accessor.property.descriptor)
    val caller: Caller
    if (signature is KotlinPropertySignature) {
        val proto = signature.signature
        var method: Method? = null
        // The proto's getter entry is only used when bit 0x4 of bitField is set, and its setter
        // entry only when bit 0x8 is set. When the bit is clear, method stays null and the
        // fallbacks below apply.
        val methodSignature = if (isGetter) {
            if ((proto.bitField and 4) == 4) proto.getter else null
        } else if ((proto.bitField and 8) == 8) {
            proto.setter
        } else {
            null
        }
        if (methodSignature != null) {
            val container = accessor.property.container
            val nameResolver = signature.nameResolver
            // Looks the accessor up in the declaring container by name and JVM descriptor, both
            // resolved from the proto through nameResolver. A failed lookup also leaves method
            // null.
            method = container.findMethodBySignature(
                nameResolver.getString(methodSignature.name),
                nameResolver.getString(methodSignature.desc)
            )
        }
        // No accessor method was found. An internal underlying property of an inline class is read
        // through the unbox method, and anything else needs a backing field or fails with
        // KotlinReflectionInternalError.
        if (method == null) {
            if (InlineClassChecks.isUnderlyingPropertyOfInlineClass(accessor.property.descriptor) &&
                accessor.property.descriptor.visibility == Visibilities.internalVisibility
            ) {
                val inlineClass = InlineClassSupport.toInlineClass(accessor.property.descriptor.containingDeclaration)
                val unboxMethod = if (inlineClass == null) null
                else InlineClassSupport.getUnboxMethod(inlineClass, accessor.property.descriptor)
                if (unboxMethod == null) {
                    throw KotlinReflectionInternalError(
                        "Underlying property of inline class " + accessor.property + " should have a field"
                    )
                }
                // The unbox caller is either bound to the coerced receiver or unbound with a
                // one-element list holding the unbox method's declaring class.
                caller = if (accessor.isBound) {
                    BoundUnboxCaller(unboxMethod, accessor.getBoundReceiver())
                } else {
                    UnboundUnboxCaller(unboxMethod, listOf(unboxMethod.declaringClass))
                }
            } else {
                // javaFieldLazy is forced here, so the field is only resolved on this fallback
                // path.
                val field = (accessor.property.javaFieldLazy as Lazy<*>).value as Field?
                    ?: throw KotlinReflectionInternalError(
                        "No accessors or field is found for property " + accessor.property
                    )
                caller = createFieldAccessor(accessor, isGetter, field)
            }
        } else if (!java.lang.reflect.Modifier.isStatic(method.modifiers)) {
            // Instance accessor method: bound callers hold the receiver, and unbound ones use
            // MethodCaller with first argument 0.
            caller = if (accessor.isBound) {
                BoundInstanceMethodCaller(method, accessor.getBoundReceiver())
            } else {
                MethodCaller(0, method)
            }
        } else if (accessor.property.descriptor.annotations.hasAnnotation(ReflectionNames.jvmStatic)) {
            // Static methods split three ways by @JvmStatic and binding. The unbound MethodCaller
            // gets first argument 1 for @JvmStatic and 2 for other static methods, while 0 is used
            // for instance methods.
            caller = if (accessor.isBound) BoundJvmStaticMethodCaller(method) else MethodCaller(1, method)
        } else if (accessor.isBound) {
            caller = BoundStaticMethodCaller(method, accessor.getBoundReceiver())
        } else {
            caller = MethodCaller(2, method)
        }
    } else if (signature is JavaFieldSignature) {
        caller = createFieldAccessor(accessor, isGetter, signature.field)
    } else if (signature is JavaMethodPropertySignature) {
        // By operator precedence the elvis applies only to setterMethod, so only a missing setter
        // throws. getterMethod is taken as it is.
        val method: Method = if (isGetter) signature.getterMethod else signature.setterMethod
            ?: throw KotlinReflectionInternalError(
                "No source found for setter of Java method property: " + signature.getterMethod
            )
        caller = if (accessor.isBound) {
            BoundInstanceMethodCaller(method, accessor.getBoundReceiver())
        } else {
            MethodCaller(0, method)
        }
    } else if (signature is MappedPropertySignature) {
        // Same precedence as above: only a missing setter signature throws here. A failed method
        // lookup throws on the next step.
        val methodSignature = if (isGetter) signature.getterSignature else signature.setterSignature
            ?: throw KotlinReflectionInternalError("No setter found for property " + accessor.property)
        val container = accessor.property.container
        val descriptorPair = methodSignature.method
        val method = container.findMethodBySignature(descriptorPair.name, descriptorPair.desc)
            ?: throw KotlinReflectionInternalError("No accessor found for property " + accessor.property)
        java.lang.reflect.Modifier.isStatic(method.modifiers)
        // Mapped properties always get an instance-style caller and return here directly.
        // wrapInlineClassAware is therefore not applied on this path.
        return if (accessor.isBound) {
            BoundInstanceMethodCaller(method, accessor.getBoundReceiver())
        } else {
            MethodCaller(0, method)
        }
    } else {
        // Any other signature subtype ends in NoWhenBranchMatchedException.
        throw NoWhenBranchMatchedException()
    }
    // All other branches pass their caller through wrapInlineClassAware with the accessor
    // descriptor and false.
    return InlineClassSupport.wrapInlineClassAware(accessor.accessorDescriptor, caller, false)
}

/**
 * Searches forward from the node after jobNode's node for the first node whose kindMask shares a
 * bit with mask, and returns null when there is none. The walk only starts when the next node's
 * aggregateChildKindMask has a matching bit. Otherwise the search ends at once. jobNode must be a
 * ModifierNodeItem, or the cast throws.
 */
fun findNodeWithMask(jobNode: NodeDelegate, mask: Int): ModifierNodeItem? {
    var node = (jobNode as ModifierNodeItem).node.next
    if (node != null && (node.aggregateChildKindMask and mask) != 0) {
        while (node != null) {
            val kinds = node.kindMask
            // The search ends at the next layout node.
            if ((kinds and 2) != 0) return null
            // Bit 2 is tested before mask, so a node carrying both counts as a stop, not as a
            // result.
            if ((kinds and mask) != 0) return node
            node = node.next
        }
    }
    return null
}

/**
 * Parses one model description into an AssetRequest. It returns null for a null object or for any
 * Exception while reading. use_case, asset_uri, version_id and thresholds are required, rules_uri
 * is optional, and thresholds are read as strings and turned into floats. Example:
 * {"use_case":"a","asset_uri":"u","version_id":2,"thresholds":["0.5","0.7"]} gives thresholds
 * [0.5, 0.7] and a null rules_uri.
 */
fun parseModelConfig(json: JSONObject?): AssetRequest? {
    if (json == null) return null
    return try {
        val id: String = json.getString("use_case")
        val modelUrl: String = json.getString("asset_uri")
        val configUrl: String? = json.optString("rules_uri", null)
        val version: Int = json.getInt("version_id")
        val parser = ModelRegistry.INSTANCE
        // getJSONArray throws when thresholds is missing or not an array, which makes the whole
        // parse return null.
        val thrArray: JSONArray? = json.getJSONArray("thresholds")
        var thresholds: FloatArray? = null
        // Thresholds are skipped, and so left null, while CrashGuard marks ModelRegistry or its
        // instance as crashing. A Throwable at either level is reported to CrashGuard and also
        // nulls the thresholds, but the request is still built.
        if (!CrashGuard.isCrashing(ModelRegistry::class.java)) {
            try {
                if (!CrashGuard.isCrashing(parser) && thrArray != null) {
                    try {
                        thresholds = FloatArray(thrArray.length())
                        val len: Int = thrArray.length()
                        for (i in 0 until len) {
                            // An entry that getString rejects with JSONException is skipped and
                            // stays 0f. A non-numeric string instead makes toFloat throw
                            // NumberFormatException, which reaches the outer catch and drops all
                            // thresholds.
                            try {
                                val valStr: String = thrArray.getString(i)
                                thresholds[i] = valStr.toFloat()
                            } catch (ignored: JSONException) {  }

                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(parser, e)
                        thresholds = null
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(ModelRegistry::class.java, e)
                thresholds = null
            }
        }
        AssetRequest(
            id,
            modelUrl,
            configUrl,
            version,
            thresholds
        )
    } catch (e: Exception) {

        // Any Exception, including a JSONException from a missing required key, becomes null.
        null
    }

}

/**
 * Clamps v to [min, max], checking min first: (5, 0, 3) gives 3 and (-1, 0, 3) gives 0. With min >
 * max, a low value returns min. A NaN v fails both comparisons and comes back as NaN.
 */
fun clampFloat(v: Float, min: Float, max: Float): Float {
    if (v < min) return min
    return if (v > max) max else v
}

/**
 * Int counterpart of clampFloat with the same order of checks, so when minV > maxV any v below
 * minV returns minV.
 */
fun clampInt(v: Int, minV: Int, maxV: Int): Int {
    if (v < minV) return minV
    return if (v > maxV) maxV else v
}

/**
 * Closes the receiver when it is non-null and swallows only IOException. Any other exception from
 * close still propagates.
 */
fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (ignore: IOException) { }
    }
}


fun createFieldAccessor(
    accessor: PropertyAccessor, isGetter: Boolean, field: Field
): FieldCaller {
    val descriptor = accessor.property.descriptor
    val container = descriptor.containingDeclaration
    // Fields of companion objects (outside interfaces) are reached like instance fields.
    val isCompanionField = DescriptorChecks.isCompanionObject(container) && run {
        val outer = container.containingDeclaration
        // By precedence this reads: the outer declaration is neither an interface nor an
        // annotation class, or the descriptor is deserialized and its proto marks it as moved from
        // an interface companion.
        !DescriptorChecks.isKind(outer, ClassKindTag.INTERFACE) &&
                !DescriptorChecks.isKind(outer, ClassKindTag.ANNOTATION_CLASS) ||
                descriptor is DeserializedPropertyDescriptor && ProtoChecks.isMovedFromInterfaceCompanion(descriptor.proto)
    }
    // Only non-companion static fields get static callers; a static companion field still goes to
    // the instance path below.
    if (!isCompanionField && java.lang.reflect.Modifier.isStatic(field.modifiers)) {
        if (accessor.property.descriptor.annotations.hasAnnotation(ReflectionNames.jvmStatic)) {
            if (isGetter) {
                if (accessor.isBound) {
                    return BoundJvmStaticFieldGetter(field, false)
                }
                return FieldGetterCaller(field, true, 1)
            }
            if (accessor.isBound) {
                return BoundJvmStaticFieldSetter(field, isNonNullableType(accessor), false)
            }
            return FieldSetterCaller(field, isNonNullableType(accessor), true, 1)
        }
        // Static fields without @JvmStatic ignore isBound and always get unbound callers with last
        // argument 2.
        if (isGetter) {
            return FieldGetterCaller(field, false, 2)
        }
        return FieldSetterCaller(field, isNonNullableType(accessor), false, 2)
    }
    // Instance path: bound callers capture the coerced receiver, and unbound callers use last
    // argument 0.
    return if (isGetter) {
        if (accessor.isBound) {
            BoundInstanceFieldGetter(field, accessor.getBoundReceiver())
        } else {
            FieldGetterCaller(field, true, 0)
        }
    } else if (accessor.isBound) {
        BoundInstanceFieldSetter(field, isNonNullableType(accessor), accessor.getBoundReceiver())
    } else {
        FieldSetterCaller(field, isNonNullableType(accessor), true, 0)
    }

}

/**
 * Returns the negation of b0_2.e applied to the property's declared type. createFieldAccessor
 * passes this value to every field setter caller.
 */
fun isNonNullableType(accessor: PropertyAccessor): Boolean {
    return !b0_2.e(accessor.property.descriptor.type)
}

/**
 * Reads the number of context receivers from the function type's context receiver annotation. For
 * example, a count of IntValue 2 gives 2, and getContextReceiverTypes then takes the first two
 * arguments.
 */
fun KotlinType.getContextReceiverCount(): Int {
    val contextReceivers = this.annotations.findAnnotation(FunctionTypeAnnotations.contextReceiverAnnotation)
        ?: return 0
    // The count argument must be present and an IntValue. Otherwise getValue or the cast
    // throws. With no annotation at all, the count is 0.
    val number = contextReceivers.allValueArguments.getValue(BuiltInNames.countName) as IntValue
    return (number.value as Number).toInt()
}

/**
 * Builds a function type as a SimpleType. It picks FunctionN or SuspendFunctionN by argument count
 * and attaches the annotations the readers above depend on. Projections are laid out as context
 * receivers, optional receiver, parameters and return type. This is the order that
 * getContextReceiverTypes, getReceiverTypeFromFunctionType and getValueParameterTypes index into.
 */
fun createFunctionType(
    builtIns: BuiltIns,
    annotations: AnnotationSet,
    receiverType: KotlinType?,
    contextReceiverTypes: List<KotlinType>,
    parameterTypes: ArrayList<KotlinType>,
    returnType: KotlinType,
    isSuspendFunction: Boolean
): SimpleType {
    var typeAnnotations = annotations
    val result = parameterTypes.size
    // Capacity matches the final size exactly: one slot per context receiver and per parameter,
    // one for a receiver if any, and one for the return type.
    val parameters = ArrayList<TypeProjection>(
        contextReceiverTypes.size + result + (if (receiverType != null) 1 else 0) + 1
    )

    // Each type goes through o_2.f before insertion. addIfNotNull leaves out the receiver slot
    // when there is no receiver.
    parameters.addAll(contextReceiverTypes.map { o_2.f(it) })
    ListAdditions.addIfNotNull(parameters, if (receiverType != null) o_2.f(receiverType) else null)
    parameterTypes.forEachIndexed { _, parameterType ->
        parameters.add(o_2.f(parameterType))
    }
    parameters.add(o_2.f(returnType))

    // The arity excludes the return type. Example: one context receiver, a receiver and two
    // parameters give 4, so Function4 or getSuspendFunction(4).
    val argsAmount = parameterTypes.size + contextReceiverTypes.size + (if (receiverType == null) 0 else 1)
    val funClassDescriptor = if (isSuspendFunction)
        builtIns.getSuspendFunction(argsAmount)
    else
        builtIns.getBuiltInClassByName("Function$argsAmount")
    // A missing class descriptor for that arity throws NullPointerException here.
    funClassDescriptor!!
    // The extension annotation is added only when the passed annotations lack it.
    // getReceiverTypeFromFunctionType and getValueParameterTypes use it to recognise the receiver
    // slot.
    if (receiverType != null) {
        val extensionAnnotation = FunctionTypeAnnotations.extensionFunctionTypeAnnotation
        if (!annotations.hasAnnotation(extensionAnnotation)) {
            val withExtension = annotations + BuiltInAnnotation(builtIns, extensionAnnotation, emptyMap())
            typeAnnotations = if (withExtension.isEmpty()) AnnotationSets.EMPTY else AnnotationList(0, withExtension)
        }
    }
    // The context receiver annotation records the count as an IntValue, which
    // getContextReceiverCount casts back. An existing annotation is kept as it is, even if its
    // count differs.
    if (contextReceiverTypes.isNotEmpty()) {
        val count = contextReceiverTypes.size
        val contextAnnotation = FunctionTypeAnnotations.contextReceiverAnnotation
        if (!typeAnnotations.hasAnnotation(contextAnnotation)) {
            val withContext = typeAnnotations + BuiltInAnnotation(
                builtIns,
                contextAnnotation,
                mapOf(BuiltInNames.countName to IntValue(count))
            )
            typeAnnotations = if (!withContext.isEmpty()) AnnotationList(0, withContext) else AnnotationSets.EMPTY
        }
    }
    // The final annotations, passed through c_2.C, are handed to c_2.s together with the function
    // class descriptor and the projections.
    return c_2.s(c_2.C(typeAnnotations), funClassDescriptor, parameters)
}

/**
 * True when current equals methodDescriptor. It is also true when current is one balanced
 * parenthesised group whose trimmed inside equals methodDescriptor. Examples: "( V )" matches "V",
 * while "(a)(b)" is rejected because the first group closes before the end. A string not starting
 * with '(' matches only by plain equality.
 */
fun matchesSignature(current: String, methodDescriptor: String?): Boolean {
    if (current == methodDescriptor) return true
    if (current.isNotEmpty()) {
        var depth = 0
        for (i in 0 until current.length) {
            val c = current.get(i)
            if (i == 0 && c != '(') return false
            // depth counts nesting, and reaching zero before the last character means the outer
            // group closed early. Unbalanced input, such as a missing closing parenthesis, leaves
            // depth non-zero and ends in false.
            if (c == '(') depth++ else if (c == ')' && --depth == 0 && i != current.length - 1) return false
        }
        if (depth == 0) {
            // substring drops the first and last characters, which the loop has shown to be the
            // outer parentheses.
            return current.substring(1, current.length - 1).trim() == methodDescriptor
        }
    }
    return false
}

/**
 * Returns the index of the highest set bit, which is the polynomial degree: 11 (1011) gives 3, 1
 * gives 0 and 0 gives -1. ushr treats negatives as unsigned, so any negative value gives 31.
 */
fun highestBitIndex(self: Int): Int {
    var count = -1
    var value = self
    while (value != 0) {
        count++
        value = value ushr 1
    }
    return count
}

/**
 * Converts dp to whole pixels using the display density, rounding half up by adding 0.5 before
 * truncation. For example, density 1.5 and 3 dp give 4.5 + 0.5, so 5 px. Zero or negative dp
 * returns 0 without reading the resources.
 */
fun dpToPx(context: Context, dp: Float): Int {
    if (dp <= 0f) return 0
    return (context.resources.displayMetrics.density * dp + 0.5f).toInt()
}

/**
 * Blends two ARGB colors by fraction. Alpha is taken straight from the bytes, and RGB is converted
 * to linear light first. A fraction at or below 0 returns color1 and one at or above 1 returns
 * color2, so only values in between are blended. Equal colors return early.
 */
fun blendColors(fraction: Float, color1: Int, color2: Int): Int {
    if (color1 == color2) return color1
    if (fraction <= 0f) return color1
    if (fraction >= 1f) return color2
    // Each channel is unpacked from its byte and scaled to 0..1; for example, 0x80FF0000 gives
    // alpha 128/255 and red 1.0.
    val a1 = (color1 shr 24 and 0xFF) / 255f
    val r1 = srgbToLinear((color1 shr 16 and 0xFF) / 255f)
    val g1 = srgbToLinear((color1 shr 8 and 0xFF) / 255f)
    val b1 = srgbToLinear((color1 and 0xFF) / 255f)
    val r2 = srgbToLinear((color2 shr 16 and 0xFF) / 255f)
    val g2 = srgbToLinear((color2 shr 8 and 0xFF) / 255f)
    val b2 = srgbToLinear((color2 and 0xFF) / 255f)
    val a2 = (color2 shr 24 and 0xFF) / 255f
    // Channels are interpolated in linear space, then converted back to sRGB.
    val a3 = WorkoutUtils.mapValue(a2, a1, fraction, a1)
    val r3 = WorkoutUtils.mapValue(r2, r1, fraction, r1)
    val g3 = WorkoutUtils.mapValue(g2, g1, fraction, g1)
    val b3 = WorkoutUtils.mapValue(b2, b1, fraction, b1)
    // Channels are scaled back to 0..255, rounded and repacked as ARGB. Alpha shifted left by 24
    // can set the sign bit, which is the usual Int form of such colors.
    return (Math.round(a3 * 255f) shl 24) or
            (Math.round(linearToSrgb(r3) * 255f) shl 16) or
            (Math.round(linearToSrgb(g3) * 255f) shl 8) or
            Math.round(linearToSrgb(b3) * 255f)

}

/**
 * Keeps only the current version of master's model files, then makes sure that version is present.
 * In the model directory, files whose names begin with useCase but not with useCase_frameCount are
 * deleted. The file useCase_frameCount is then downloaded from assetUri if missing. If it already
 * exists or no URL is set, it is handed straight to the e_2 callback built from slaves.
 */
fun cleanupOldAssets(
    master: AssetRequest,
    slaves: ArrayList<*>
) {
    val useCaseName = master.useCase
    val baseDir = TensorShapes.getModelDirectory()
    val configUri = master.frameCount
    if (baseDir != null) {
        val assetsDir = baseDir.listFiles()
        if (assetsDir != null && assetsDir.isNotEmpty()) {
            // Example: useCase "ner" and frameCount 3 give prefix "ner_3", so "ner_2" is deleted
            // while "ner_3" and "intent_1" stay. Since this is a prefix test, "ner_30" is kept as
            // well.
            val prefix = "${useCaseName}_$configUri"
            var i = 0
            while (i < assetsDir.size) {
                val file = assetsDir[i]
                val fileName = file.name
                // The result of delete() is ignored, so a file that cannot be removed just stays
                // in place.
                if (fileName.startsWith(useCaseName) && !fileName.startsWith(prefix)) {
                    file.delete()
                }
                i++
            }
        }
    }

    // The target name is built the same way as the kept prefix, so the file that survived the
    // cleanup is the one checked below.
    val expectedVersion = "${master.useCase}_$configUri"
    val callback = e_2(
        slaves, 11
    )
    val fileUrl = master.assetUri
    val targetFile = File(TensorShapes.getModelDirectory(), expectedVersion)
    // A download runs only when there is a URL and no existing target, and the task receives the
    // same callback.
    if (fileUrl != null && !targetFile.exists()) {
        UrlFileDownloadTask(fileUrl, targetFile, callback).execute(*arrayOf<String>())
    } else {
        // Without a download, the callback's a is called at once with the target, which may not
        // exist when assetUri is null.
        callback.a(targetFile)
    }

}

/**
 * Returns the name from the type's JVM name annotation, or null. The annotation must have exactly
 * one value argument, a StringValue whose text is a valid identifier. Zero or several arguments,
 * another constant type, or an invalid name all give null.
 */
fun KotlinType.getJvmNameAnnotation(): Name? {
    val annotation = this.annotations.findAnnotation(FunctionTypeAnnotations.jvmNameAnnotation) ?: return null
    val nameValue: Any? = annotation.allValueArguments.values.singleOrNull()
    val stringValue = nameValue as? StringValue
    if (stringValue != null) {
        var name = stringValue.value
        if (name != null) {
            if (!Name.isValidIdentifier(name)) name = null
            if (name != null) return Name.identifier(name)
        }
    }
    return null
}

/**
 * Approximates the cube root of fx without Math.cbrt. A first estimate divides the float's bit
 * pattern by three and adds a fixed constant. Two Newton steps of y - (y - x / y^2) / 3 then
 * refine it, each roughly doubling the number of correct digits.
 */
fun fastCubeRoot(fx: Float): Float {
    // Initial guess taken from the float's bit pattern, refined by two Newton steps.
    val estimate = Float.fromBits(((fx.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Newton's update for y^3 = x, rewritten from y - (y^3 - x) / (3y^2). For example, with fx = 8
    // and an estimate of 2.1, one step gives 2.1 - (2.1 - 8/4.41) / 3, about 2.005.
    val refined = estimate - (estimate - fx / (estimate * estimate)) * 0.33333334f
    return refined - (refined - fx / (refined * refined)) * 0.33333334f
}

/**
 * Two-digit text: 0..9 get a leading zero (7 gives "07") and 10..99 stay as they are. Values above
 * 99 are divided by 10, so 123 gives "12".
 */
fun formatTwoDigits(i: Int): String =
    if (i > 99) "${(i/10)}" else if (i > 9) i.toString() else "0${i}"

/**
 * Pads single digits with a zero, so 5 gives "05"; 10 and above print unchanged, so 123 stays
 * "123".
 */
fun padTwoDigits(i: Int): String =
    if (i < 10) "0${i}" else i.toString()

/**
 * Returns the property's bound receiver after InlineClassSupport.coerceReceiver has processed it
 * against the property descriptor. Every bound caller built above takes its receiver from here.
 */
fun PropertyAccessor.getBoundReceiver(): Any? {
    val property = this.property
    return InlineClassSupport.coerceReceiver(property.boundReceiver, property.descriptor)

}

/**
 * Returns the types of the leading context receiver arguments. A count of 0 returns an empty list
 * without touching the arguments. For example, a count of 2 maps arguments 0 and 1 through b().
 */
fun KotlinType.getContextReceiverTypes(): List<KotlinType> {
    this.hasFunctionKind()
    val count = this.getContextReceiverCount()
    if (count == 0) return emptyList()
    return this.u().subList(0, count).map { it.b() }
}

/**
 * Finds the FunctionKind of a classifier that is a ClassInfo under the kotlin package. It splits
 * the fully qualified name into parent package and short class name and asks
 * FunctionKindExtractor.DEFAULT. Other classifiers, unsafe or empty names, and names the extractor
 * does not know all give null.
 */
fun Classifier.getFunctionClassKind(): FunctionKind? {
    var functionClassKind: FunctionKind? = null
    if (this !is ClassInfo) return null
    if (!BuiltIns.isUnderKotlinPackage(this)) return null
    val fqName = DescriptorNames.getFqName(this)
    if (fqName.isSafe() && !fqName.qualifiedText.isEmpty()) {
        val extractor = FunctionKindExtractor.DEFAULT
        val packageFqName = fqName.toSafe().parent()
        val className = fqName.shortName().asString()
        // For example, a class kotlin.Function2 is looked up as package "kotlin" with name
        // "Function2", and only the kind of the result is kept.
        val kindWithArity = extractor.findKind(packageFqName, className)
        if (kindWithArity != null) {
            functionClassKind = kindWithArity.kind
        }
    }
    return functionClassKind

}
