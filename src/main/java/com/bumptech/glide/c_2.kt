/*
 * Holds an abstract class whose subclasses must supply four view callbacks, while five more have
 * zero or no-op defaults. Its companion collects stateless helpers with no shared fields. They
 * cover: reflective platform lookup, layout-direction-aware edge math, equality and rect rounding,
 * filtering a handle collection, a horizontal lazy list, Parcel and RxJava plumbing, a
 * purchase-check flow, dialog tinting, and a hard-coded six-phase workout division. No helper
 * depends on another having run first, except that l and h consult s for the view's layout
 * direction.
 */
package com.bumptech.glide

import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.p_2
import app.base.LoginCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import ee.F_2
import ee.x_2
import app.kotlin.CommonUtilsKt
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.UserGoalTag
import workouttags.GroupTag
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.Callable
import app.util6.WorkoutUtils
import workouttags.CardioTypeTag
import workouttags.DaysPerWeekTag
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag
import ye.o0_2

/**
 * Subclasses must implement D, y, d and e; m and n answer 0, and v, w and x do nothing unless
 * overridden.
 */
abstract class c_2 {

    abstract fun D(view: View, pointerId: Int): Boolean

    abstract fun y(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun d(child: View, left: Int): Int

    abstract fun e(child: View, top: Int): Int

    open fun m(child: View?): Int {
        return 0
    }

    open fun n(): Int {
        return 0
    }

    open fun v(capturedChild: View?, activePointerId: Int) {}

    open fun w(state: Int) {}

    open fun x(changedView: View?, left: Int, top: Int) {}

    companion object {
        /**
         * All five constants share the value 0, so code comparing against them cannot tell one
         * from another.
         */
        const val a: Int = 0
        const val b: Int = 0
        const val c: Int = 0
        const val d: Int = 0
        const val e: Int = 0

        // Reads android.text.EmojiConsistency by reflection; empty when unavailable or not made of int arrays.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun i(): Set<IntArray> {
            // Any failure in the lookup, invoke or casts lands in the catch below and turns into
            // an empty set, so callers never see an exception from this method.
            try {
                val emojiConsistency = Class.forName("android.text.EmojiConsistency")
                val getEmojiConsistencySet = emojiConsistency.getMethod("getEmojiConsistencySet")
                // The method is invoked with a null receiver, which works only for a static
                // method; a null return is treated like an absent class.
                val result = getEmojiConsistencySet.invoke(null) ?: return emptySet()
                val intArraysSet = result as Set<*>

                // The earlier cast is unchecked, so each element is tested here; a single
                // non-IntArray element makes the whole answer empty rather than a filtered subset.
                for (ints in intArraysSet) {
                    if (ints !is IntArray) {
                        return emptySet()
                    }
                }

                // The set returned is the same object the platform call produced, only cast, so
                // changes made through it reach that object.
                return intArraysSet as Set<IntArray>
            } catch (throwable: Throwable) {
                return emptySet()
            }
        }

        @JvmStatic
        fun k(view: View?): Int {
            if (view == null) {
                return 0
            }

            // Requires the view's layout params to be ViewGroup.MarginLayoutParams; any other
            // params type makes the cast throw instead of returning 0.
            return (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        }

        @JvmStatic
        fun j(view: View?): Int {
            if (view == null) {
                return 0
            }

            // Same precondition as k: the cast throws unless the params are MarginLayoutParams.
            return (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        }

        @JvmStatic
        fun l(view: View?, hasPadding: Boolean): Int {
            if (view == null) {
                return 0
            }

            // The start edge is the right edge under RTL and the left edge otherwise, and padding
            // moves it inward. For left=10, right=110 and paddingStart=8 with hasPadding, LTR
            // gives 18 and RTL gives 102.
            return if (s(view)) {
                if (hasPadding) {
                    view.right - view.paddingStart
                } else {
                    view.right
                }
            } else {
                if (hasPadding) {
                    view.left + view.paddingStart
                } else {
                    view.left
                }
            }
        }

        @JvmStatic
        fun h(view: View?, hasPadding: Boolean): Int {
            if (view == null) {
                return 0
            }

            // Mirror of l for the end edge: under RTL the end is the left edge, moved right by
            // paddingEnd. With left=10, right=110 and paddingEnd=8, RTL gives 18 and LTR gives
            // 102.
            return if (s(view)) {
                if (hasPadding) {
                    view.left + view.paddingEnd
                } else {
                    view.left
                }
            } else {
                if (hasPadding) {
                    view.right - view.paddingEnd
                } else {
                    view.right
                }
            }
        }

        @JvmStatic
        fun o(view: View?): Int {
            if (view == null) {
                return 0
            }

            // Null views measure as 0 wide, matching the other helpers' null handling.
            return view.width
        }

        @JvmStatic
        fun s(view: View): Boolean {
            // Only LAYOUT_DIRECTION_RTL counts; the view's resolved direction is read as it is, so
            // any other value is treated as LTR.
            return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        @JvmStatic
        fun g(first: Any?, second: Any?): Boolean {
            // The reference check makes two nulls equal without calling equals; for example
            // g(null, null) is true, g(null, "a") is false, and g("a", "a") falls through to
            // equals.
            return first === second || (first != null && first == second)
        }

        @JvmStatic
        fun A(rect: k0.c_2): androidx.compose.ui.unit.IntRect {
            // Each of the four values a, b, c and d is rounded on its own with Math.round, whose
            // ties go toward positive infinity: 2.5 becomes 3 and -2.5 becomes -2. The rounded
            // values fill IntRect's left, top, right and bottom in that order.
            return androidx.compose.ui.unit.IntRect(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }

        @JvmStatic
        fun C(drawable: Drawable?, color: Int) {
            // Null drawables are passed straight through; this helper adds no check of its own.
            q1.a_2.g(drawable, color)
        }

        // Keeps one most specific member of each group of mutually overridable handles, plus the conflicting ones.
        @JvmStatic
        fun <H> B(
                collection: Collection<H>,
                descriptorByHandle: (H) -> Ee.b_2
        ): Collection<H> {
            // Empty and single-element inputs come back as the very same collection object, not a
            // new set.
            if (collection.size <= 1) return collection

            // LinkedHashSet keeps first-insertion order and ignores a handle added a second time,
            // so a handle landing in several groups appears once.
            val result = LinkedHashSet<H>()
            val queue = LinkedList(collection)

            // The loop ends only when the queue is empty, so the calls in each pass must take
            // handles out of it.
            while (queue.isNotEmpty()) {
                val current = F_2.E(queue)
                val conflicts = LinkedHashSet<H>()
                // Handles passed to the callback are collected as conflicts for this group and end
                // up in the result alongside the chosen one.
                val overridable = ff.n_2.g(current, queue, descriptorByHandle) {
                    conflicts.add(it)
                }

                // A group of one with no conflicts needs no selection; its sole member goes
                // straight into the result.
                if (overridable.size == 1 && conflicts.isEmpty()) {
                    result.add(F_2.W(overridable))
                } else {
                    val selected = ff.n_2.s(overridable, descriptorByHandle)
                    val selectedDescriptor = descriptorByHandle(selected)
                    // Save conflicting ones
                    overridable.forEach {
                        // Every group member, checked against the selected descriptor with
                        // ff.n_2.k, is kept as a conflict when that check is false.
                        if (!ff.n_2.k(selectedDescriptor, descriptorByHandle(it))) {
                            conflicts.add(it)
                        }
                    }

                    if (conflicts.isNotEmpty()) {
                        // Conflicts are added before the selected handle, so in the returned order
                        // they precede it unless the selected one was already present from an
                        // earlier group.
                        result.addAll(conflicts)
                    }
                    result.add(selected)
                }
            }

            return result
        }

        // Horizontal lazy layout (Compose's LazyRow).
        @JvmStatic
        fun a(
                modifier: e0.l_2,
                state: LazyListState,
                contentPadding: y_2,
                isReversed: Boolean,
                flingBehavior: androidx.compose.foundation.gestures.FlingBehavior,
                isScrollEnabled: Boolean,
                extraCount: Int,
                alignment: e0.b_2?,
                arrangement: androidx.compose.foundation.layout.c_2?,
                crossAlignment: e0.c_2,
                spacing: androidx.compose.foundation.layout.b_2,
                content: Function1<*, *>,
                composer: p_2,
                changed: Int,
                changed1: Int
        ) {
            composer.call {
                // Modifier, state, padding, reverse flag, spacing, cross alignment, fling behavior
                // and scroll flag are passed on to LazyRow in that order.
                LazyRow(modifier, state, contentPadding, isReversed, spacing, crossAlignment, flingBehavior, isScrollEnabled) {
                    @Suppress("UNCHECKED_CAST")
                    (content as (LazyListScope) -> Unit)(this)
                }
            }
        }

        @JvmStatic
        fun t(context: Context): Boolean {
            // On API 24 and above the answer comes from t1.n_2.a; older versions always get true
            // without any check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return t1.n_2.a(context)
            }
            return true
        }

        /**
         * A null accessor counts as accessible because only an explicit false fails. For a KMutableProperty
         * the setter must pass too.
         */
        @JvmStatic
        fun r(property: o0_2): Boolean = when (property) {
            is kotlin.reflect.KMutableProperty<*> ->
                e_2.B(property)?.isAccessible != false &&
                        e_2.C(property.getter)?.isAccessible != false &&
                        e_2.C(property.setter)?.isAccessible != false
            else ->
                e_2.B(property)?.isAccessible != false &&
                        e_2.C(property.getter)?.isAccessible != false
        }

        @JvmStatic
        fun c(supplier: Callable<*>): io.reactivex.Scheduler {
            try {
                // The supplier runs exactly once per call; whatever it throws goes to the catch.
                val result = supplier.call()
                // A null result is rejected. Any Throwable from the supplier or from this check is
                // rethrown through ExceptionHelper.wrapOrThrow.
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
                // A non-null result of another type fails this cast, and that ClassCastException
                // is also routed through the catch.
                return result as io.reactivex.Scheduler
            } catch (throwable: Throwable) {
                // wrapOrThrow hands back a RuntimeException to throw. Runtime exceptions pass
                // unchanged, checked exceptions come back wrapped, and an Error is thrown from
                // inside the call itself.
                throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(throwable)
            }
        }

        @JvmStatic
        fun <T> b(source: Parcel, creator: Parcelable.Creator<T>): T? {

            // The writer must have put an int flag before the object: 0 means null, and any other
            // value, not only 1, means an object follows for the creator to read. Reads must
            // follow the exact write order.
            return if (source.readInt() == 0) {
                null
            } else {
                creator.createFromParcel(source)
            }
        }

        @JvmStatic
        fun f(context: Context): Intent {
            Log.d("TAG_event", "createIntent: $context")
            // The returned intent is only built, never started; the caller launches it, with the
            // onboarding flag always set to false.
            val intent = Intent(context, PurchaseConfirmationActivity::class.java)
            intent.putExtra("is_onboarding_flow", false)
            return intent
        }

        // Looks up a manual purchase for the signed-in user's e-mail unless the app is already unlocked.
        @JvmStatic
        fun q(context: Context?) {
            if (context == null) {
                return
            }

            val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // A missing expiry reads as -1, and every current time is at least -1, so a user with
            // no stored expiry is always due for the lookup.
            val validadeCodigoAtivacao = WorkoutUtils.readLongPref(
                    context, Context.MODE_PRIVATE, "data_codigo_ativacao", -1L
            )
            // The check is due once the current time reaches or passes the stored expiry; a time
            // still before it skips everything below.
            val deveValidarCodigo = Calendar.getInstance().timeInMillis >= validadeCodigoAtivacao

            val isLifetimePro = prefs.getBoolean("isLifetimePro", false)
            val isPromiumPro = prefs.getBoolean("isPRO", false)
            var email: String? = null

            // Either stored unlock flag being true skips the lookup even when the expiry has
            // passed.
            if (deveValidarCodigo && !isLifetimePro && !isPromiumPro) {
                if (FirebaseAuth.getInstance().currentUser != null) {
                    val user = FirebaseAuth.getInstance().currentUser

                    user?.let {
                        email = user.email

                        // This falls back to the provider profiles only when the account's own
                        // e-mail is null or empty. The loop does not stop early, so the last
                        // non-empty one wins: providers giving "a@x", "" and "b@y" leave "b@y".
                        if (email.isNullOrEmpty()) {
                            for (profile in it.providerData) {
                                if (profile.email != null && profile.email != "") {
                                    email = profile.email
                                }
                            }
                        }

                        // A single space is rejected along with null and empty, but other blank
                        // strings such as two spaces still reach the query.
                        if (!email.isNullOrEmpty() && email != " ") {
                            // The e-mail is used as the document id, and Source.SERVER skips the
                            // local cache, so with no server connection the task completes with a
                            // failure rather than cached data. Either outcome goes to the
                            // LoginCallback listener.
                            FirebaseFirestore.getInstance()
                                    .collection("manual_purchases")
                                    .document(email!!).get(Source.SERVER)
                                    .addOnCompleteListener(LoginCallback(context, 3) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun u(e: Throwable?) {
            var error = e
            // A null error becomes a NullPointerException so the handler always receives a real
            // Throwable.
            if (error == null) {
                error = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is OnErrorNotImplementedException
                    && error !is MissingBackpressureException
                    && error !is IllegalStateException
                    && error !is NullPointerException
                    && error !is IllegalArgumentException
                    && error !is CompositeException
            ) {
                // Types outside the listed set are wrapped. An IOException arrives as
                // UndeliverableException wrapping it, while an IllegalStateException or a
                // CompositeException passes through unchanged.
                error = UndeliverableException(error)
            }

            // The stack trace is printed before handing the error off, so it is logged even if the
            // handler never returns.
            error.printStackTrace()

            val thread = Thread.currentThread()
            // The handler comes from Thread.getUncaughtExceptionHandler, which falls back to the
            // thread's group when no handler is set on the thread. The error is delivered directly
            // instead of being thrown to the caller.
            val handler = thread.uncaughtExceptionHandler
            handler.uncaughtException(thread, error)

        }

        @JvmStatic
        fun z(host: injection.FragmentContextWrapper?, dialog: dialog.AlertDialogImpl?, color: Int) {

            // A null dialog ends the method early, but a null host with a non-null dialog fails at
            // the non-null assertion below.
            if (dialog == null) {
                return
            }

            val buttonPositive: TextView = dialog.getButton(-1)
            val buttonNegative: TextView = dialog.getButton(-2)
            val buttonNeutral: TextView = dialog.getButton(-3)

            // The color argument is a color resource id resolved through the host's resources, and
            // all three buttons get the same color.
            buttonPositive.setTextColor(host!!.resources.getColor(color))
            buttonNegative.setTextColor(host.resources.getColor(color))
            buttonNeutral.setTextColor(host.resources.getColor(color))

            // The dialog must already have a window; its background is replaced with a fixed
            // drawable resource.
            dialog.window!!.setBackgroundDrawableResource(2131231124)
        }

        @JvmStatic
        fun p(): GeneratorWorkoutDivision {

            // Of these seven tags, only d and mf reach the returned division; pl and hgh feed the
            // phases and days.
            val d = DaysPerWeekTag.FIVE_DAYS
            val g = GeneralBodyFocusTag.SUPERIORES
            val mf = MuscleFocusTag.BACK
            val c = CardioTypeTag.AR_LIVRE
            val ug = UserGoalTag.BUILD_MUSCLE
            val pl = PeriodLength.PERIOD_2_4_WEEKS
            val hgh = WorkoutLevelTag.LOW

            // Each day gets a newly created list instead of a cleared one, so no two days are
            // given the same list object. Clearing a shared list would alter earlier days if they
            // keep the reference.
            var list: ArrayList<Any> = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.BEGINNER, hgh))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BICEPS, 2, ExperienceLevel.BEGINNER, hgh))
            // Each day takes the string form of its own random.c() call as its first argument, so
            // days do not share that value.
            val random = se.d_2.b
            // The first two days of phases 1 and 2 run twice a week: Monday with Thursday, and
            // Tuesday with Friday. The third runs on Wednesday only.
            val wph1w1 = GeneratorWorkoutDay(random.c().toString(), 2132024261, x_2.d(WeekDayTag.MONDAY, WeekDayTag.THURSDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CHEST, 3, ExperienceLevel.BEGINNER, hgh))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRICEPS, 2, ExperienceLevel.BEGINNER, hgh))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_SHOULDERS, 1, ExperienceLevel.BEGINNER, hgh))
            val wph1w2 = GeneratorWorkoutDay(random.c().toString(), 2132024262, x_2.d(WeekDayTag.TUESDAY, WeekDayTag.FRIDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.BEGINNER, hgh))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 1, ExperienceLevel.BEGINNER, hgh))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 2, ExperienceLevel.BEGINNER, hgh))
            val wph1w3 = GeneratorWorkoutDay(random.c().toString(), 2132024263, x_2.d(WeekDayTag.WEDNESDAY), list)

            // Phase 1 pairs the 2-4 week period with the LOW level. Its days pass
            // buildExerciseList numbers summing to 5, 6 and 6.
            val wp1 = GeneratorWorkoutPhase(2132024293, 2132024287, pl, hgh, x_2.d(wph1w1, wph1w2, wph1w3))

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BICEPS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph2w1 = GeneratorWorkoutDay(random.c().toString(), 2132024264, x_2.d(WeekDayTag.MONDAY, WeekDayTag.THURSDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CHEST, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRICEPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            // Phase 2 raises most groups to MEDIUM but keeps shoulders here, and calves in the
            // next day, at hgh, which is LOW.
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.BEGINNER, hgh))
            val wph2w2 = GeneratorWorkoutDay(random.c().toString(), 2132024265, x_2.d(WeekDayTag.TUESDAY, WeekDayTag.FRIDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.BEGINNER, hgh))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph2w3 = GeneratorWorkoutDay(random.c().toString(), 2132024266, x_2.d(WeekDayTag.WEDNESDAY), list)

            val wp2 = GeneratorWorkoutPhase(2132024294, 2132024288, pl, hgh, x_2.d(wph2w1, wph2w2, wph2w3))

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 4, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BICEPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            // From phase 3 on there are five days, one each from Monday to Friday, and the
            // back-focused days add lower back and traps groups.
            val wph3w1 = GeneratorWorkoutDay(random.c().toString(), 2132024267, x_2.d(WeekDayTag.MONDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 4, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph3w2 = GeneratorWorkoutDay(random.c().toString(), 2132024268, x_2.d(WeekDayTag.TUESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph3w3 = GeneratorWorkoutDay(random.c().toString(), 2132024269, x_2.d(WeekDayTag.WEDNESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LOWER_BACK, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph3w4 = GeneratorWorkoutDay(random.c().toString(), 2132024270, x_2.d(WeekDayTag.THURSDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph3w5 = GeneratorWorkoutDay(random.c().toString(), 2132024271, x_2.d(WeekDayTag.FRIDAY), list)

            // Phase 3 moves the phase level to MEDIUM but keeps the 2-4 week period. Its day
            // totals are 8, 9, 9, 7 and 8.
            val wp3 = GeneratorWorkoutPhase(2132024295, 2132024289, pl, WorkoutLevelTag.MEDIUM, x_2.d(wph3w1, wph3w2, wph3w3, wph3w4, wph3w5))

            list = ArrayList()
            // Phase 4 starts using PIRAMIDE and HIGH on back exercises while most other groups
            // stay at HIGH_LOAD or BEGINNER with MEDIUM.
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BICEPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph4w1 = GeneratorWorkoutDay(random.c().toString(), 2132024272, x_2.d(WeekDayTag.MONDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 4, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val wph4w2 = GeneratorWorkoutDay(random.c().toString(), 2132024273, x_2.d(WeekDayTag.TUESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            val wph4w3 = GeneratorWorkoutDay(random.c().toString(), 2132024274, x_2.d(WeekDayTag.WEDNESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LOWER_BACK, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val wph4w4 = GeneratorWorkoutDay(random.c().toString(), 2132024275, x_2.d(WeekDayTag.THURSDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.BEGINNER, WorkoutLevelTag.MEDIUM))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.MEDIUM))
            val wph4w5 = GeneratorWorkoutDay(random.c().toString(), 2132024276, x_2.d(WeekDayTag.FRIDAY), list)

            // Phase 4 keeps the same level and period as phase 3, so the two differ only in their
            // day contents and ids.
            val wp4 = GeneratorWorkoutPhase(2132024296, 2132024290, pl, WorkoutLevelTag.MEDIUM, x_2.d(wph4w1, wph4w2, wph4w3, wph4w4, wph4w5))

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BICEPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_SHOULDERS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val wph5w1 = GeneratorWorkoutDay(random.c().toString(), 2132024277, x_2.d(WeekDayTag.MONDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 4, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val wph5w2 = GeneratorWorkoutDay(random.c().toString(), 2132024278, x_2.d(WeekDayTag.TUESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val wph5w3 = GeneratorWorkoutDay(random.c().toString(), 2132024279, x_2.d(WeekDayTag.WEDNESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LOWER_BACK, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val wph5w4 = GeneratorWorkoutDay(random.c().toString(), 2132024280, x_2.d(WeekDayTag.THURSDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 3, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val wph5w5 = GeneratorWorkoutDay(random.c().toString(), 2132024281, x_2.d(WeekDayTag.FRIDAY), list)

            // Phase 5 is the first to switch to PERIOD_4_8_WEEKS and the HIGH level, and every
            // group in its days uses HIGH.
            val wp5 = GeneratorWorkoutPhase(2132024297, 2132024291, PeriodLength.PERIOD_4_8_WEEKS, WorkoutLevelTag.HIGH, x_2.d(wph5w1, wph5w2, wph5w3, wph5w4, wph5w5))

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BICEPS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_SHOULDERS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val wph6w1 = GeneratorWorkoutDay(random.c().toString(), 2132024282, x_2.d(WeekDayTag.MONDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val wph6w2 = GeneratorWorkoutDay(random.c().toString(), 2132024283, x_2.d(WeekDayTag.TUESDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CHEST, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRICEPS, 3, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_FOREARMS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val wph6w3 = GeneratorWorkoutDay(random.c().toString(), 2132024284, x_2.d(WeekDayTag.WEDNESDAY), list)

            list = ArrayList()
            // This is the largest single entry in the division: five back exercises with
            // SUPER_SERIE, giving the day a total of 9.
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_BACK, 5, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LOWER_BACK, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_TRAPS, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            val wph6w4 = GeneratorWorkoutDay(random.c().toString(), 2132024285, x_2.d(WeekDayTag.THURSDAY), list)

            list = ArrayList()
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_LEG, 4, ExperienceLevel.PIRAMIDE, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_CALVES, 2, ExperienceLevel.HIGH_LOAD, WorkoutLevelTag.HIGH))
            list.addAll(CommonUtilsKt.buildExerciseList(GroupTag.GROUP_ABS, 3, ExperienceLevel.SUPER_SERIE, WorkoutLevelTag.HIGH))
            val wph6w5 = GeneratorWorkoutDay(random.c().toString(), 2132024286, x_2.d(WeekDayTag.FRIDAY), list)

            // Phase 6 repeats phase 5's period and level, with more PIRAMIDE and SUPER_SERIE
            // entries.
            val wp6 = GeneratorWorkoutPhase(2132024298, 2132024292, PeriodLength.PERIOD_4_8_WEEKS, WorkoutLevelTag.HIGH, x_2.d(wph6w1, wph6w2, wph6w3, wph6w4, wph6w5))

            // The division gets two fixed ids, the FIVE_DAYS tag, the BACK muscle focus and the
            // six phases in order from 1 to 6.
            return GeneratorWorkoutDivision(
                    2132024413,
                    2132024366,
                    d,
                    mf,
                    x_2.d(wp1, wp2, wp3, wp4, wp5, wp6)
            )
        }
    }

}
