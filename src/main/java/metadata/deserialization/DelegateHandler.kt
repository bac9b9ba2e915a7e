/*
 * A single class with two untyped slots, first and second, implements many unrelated callback
 * interfaces; each constructor fills the slots with a different pair, and each method casts them
 * back, so a method called on an instance built by a non-matching constructor fails at its cast.
 * With the protocol constructor, the annotation loaders read repeated annotation extensions from a
 * proto through fields of the qf.a_2 in first and map each one through the V2.e_2 in second. With
 * the no-argument constructor, getCachedHexDigest consults the A5.i_2 in first before
 * computeHexDigest borrows a holder from second. With the callback constructor, the view-bounds
 * checks reuse one o9.a_2 in second, and the remaining methods pass UI and login events to an
 * activity or sheet held in a slot.
 */
package metadata.deserialization

import Xe.G_2
import Xe.Q_2
import Xe.W_2
import Xe.Z_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import callback.ExerciseListener
import com.facebook.FacebookException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import app.db.DatabaseHelper
import exercise.ExerciseDescriptions
import imageload.ImageRequestListener
import java.util.ArrayList
import java.util.Calendar
import app.receiver.WorkoutExerciseViewBinder
import app.chronometer.ui.BooleanValueListener
import metadata.deserialization.b_2
import metadata.deserialization.c_2
import metadata.deserialization.f_2
import metadata.deserialization.v
import app.util5.AppUtils
import app.workout.assistant2.WorkoutExercisesSheet

/**
 * Holds two values whose meaning depends on the constructor used; each callback
 * reads them as the types it expects.
 */
class DelegateHandler : c_2, f_2, BooleanValueListener, ExerciseListener, WorkoutExerciseViewBinder, Q3.s_2 {
    /**
     * Each constructor assigns both slots once; each method casts them back to the types its
     * matching constructor stored.
     */
    val first: Any?
    val second: Any?

    constructor(target: M8.a_2?, value: Any?) {
        // Reversed relative to the parameter order: target goes to second and value to first.
        this.second = target
        this.first = value
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(source: w6.f_2?) {
        // A Handler built on the main Looper delivers what is posted to it on the main thread.
        this.second = Handler(Looper.getMainLooper())
        this.first = source
    }

    constructor(application: Application, dbHelper: DatabaseHelper) {
        // Also reversed: the helper goes to first and the application to second.
        this.first = dbHelper
        this.second = application
    }

    constructor() {
        // first is the A5.i_2 that getCachedHexDigest locks and queries; second is where
        // computeHexDigest borrows its digest holder and returns it.
        this.first = A5.i_2(1000L)
        this.second = P3.c_2.a(10, t5.g_2(6))
    }

    constructor(module: Ee.B_2, notFoundClasses: V2.i_2, protocol: qf.a_2) {
        // first keeps the protocol whose fields choose which proto extension each annotation
        // loader reads; second combines module and notFoundClasses and is what
        // deserializeAnnotation and f delegate to.
        this.first = protocol
        this.second = V2.e_2(module, notFoundClasses)
    }

    constructor(status: wd.s0_2?, value: Any?) {
        com.bumptech.glide.d_2.k(status, "status")
        this.first = status
        this.second = value
    }

    constructor(callback: u2.u0_2?) {
        this.first = callback
        // One o9.a_2 is created with a set to 0 and reused by findFirstMatchingView and
        // isViewScrollable, which overwrite its fields on every call, so those calls must not
        // interleave on one instance.
        val boundFlags = o9.a_2()
        boundFlags.a = 0
        this.second = boundFlags
    }

    constructor(type: Class<*>?, parameters: ArrayList<*>) {
        // parameters goes to first and type to second, again reversed from the parameter order.
        this.first = parameters
        this.second = type
    }

    override fun a(bundle: Bundle?, e: FacebookException?) {
        // Forwards to first.q with second as the request; bundle and e are passed through
        // unchanged, nulls included.
        val handler = first as t4.I_2
        val request = second as t4.q_2
        handler.q(request, bundle, e)
    }

    /** Hex-encodes the digest of the key using a shared character buffer. */
    fun computeHexDigest(key: u3.f_2): String {
        // Borrows a digest holder from the object in second; the finally block gives it back
        // through t even if hashing throws.
        val digestHolder = (second as p5.n_2).j() as x3.e_2
        val hex: String
        try {
            // key.b feeds the key into digestHolder.a before digest() is taken.
            key.b(digestHolder.a)
            val bytes = digestHolder.a.digest()
            val buffer = O3.p_2.b
            // O3.p_2.b is one buffer shared by all callers, so it is filled and copied into the
            // String under its own lock.
            synchronized(buffer) {
                for (i in bytes.indices) {
                    val byteValue = bytes[i]
                    // Each byte fills two chars, the high nibble at i*2 and the low nibble at
                    // i*2+1; masking with 0xff keeps negative bytes from giving a negative index.
                    // Example: byte -89 masks to 167, giving indices 10 and 7 into O3.p_2.a.
                    val index = i * 2
                    val digits = O3.p_2.a
                    buffer[index] = digits[(byteValue.toInt() and 0xff) ushr 4]
                    buffer[index + 1] = digits[byteValue.toInt() and 0xf]
                }
                // String(buffer) copies the full buffer, so the result length equals the buffer
                // length.
                hex = String(buffer)
            }
        } finally {
            second.t(digestHolder)
        }
        return hex
    }

    override fun c(container: v, proto: Xe.t_2): List<Any> {
        // Reads the repeated extension at protocol.h; a null list falls back to ee.I_2.a, and each
        // entry is mapped with the name resolver from container.b.
        val iterable = (proto.g((first as qf.a_2).h) as List<Xe.g_2>?) ?: ee.I_2.a
        // The list is presized with the capacity that ee.y_2.n returns for the source.
        val list = ArrayList<Any>(ee.y_2.n(iterable))
        for (annotation in iterable) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    /**
     * Passes the new checked state to the sheet in first for the exercise model in second.
     */
    override fun onValueChanged(z: Boolean) {
        (first as WorkoutExercisesSheet).setExerciseChecked(second as WorkoutExerciseModel, z)
    }

    override fun e(proto: Q_2, nameResolver: Ze.f_2): ArrayList<Any> {
        // Reads protocol.k and uses the given nameResolver instead of one from a container.
        val iterable = (proto.g((first as qf.a_2).k) as List<Xe.g_2>?) ?: ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(iterable))
        for (annotation in iterable) {
            list.add(deserializeAnnotation(annotation, nameResolver))
        }
        return list
    }

    override fun f(container: Vc.a_2, proto: G_2, expectedType: kotlin.reflect.jvm.internal.impl.types.y_2): Any? {
        // Reads a single value extension at protocol.i; when it is absent the result is null,
        // otherwise second.G converts it against expectedType with container.b's name resolver.
        val value = com.bumptech.glide.d_2.y(proto, (first as qf.a_2).i) as Xe.d_2?
        return if (value == null) {
            null
        } else {
            val nameResolver = container.b as Ze.f_2
            (second as V2.e_2).G(expectedType, value, nameResolver)
        }
    }

    override fun g(container: v): ArrayList<Any> {
        // Reads from the container's own proto, container.e, at protocol.c rather than from a
        // separate proto argument.
        val iterable = (container.e.g((first as qf.a_2).c) as List<Xe.g_2>?) ?: ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(iterable))
        for (annotation in iterable) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    override fun h(container: Vc.a_2, proto: df.k_2, kind: b_2): List<Any> {
        // Only Xe.y_2 passes without checks; a G_2 needs kind ordinal 1, 2 or 3, and any other
        // proto, including an Xe.l_2 that l accepts, throws.
        if (proto !is Xe.y_2) {
            if (proto !is G_2) {
                throw IllegalStateException(("Unknown message: " + proto).toString())
            }
            val ordinal = kind.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(
                    ("Unsupported callable kind with property proto for receiver annotations: " + kind).toString()
                )
            }
        }
        // No extension is read here: the loop maps ee.I_2.a, the list the other loaders fall back
        // to when an extension is missing.
        val emptyAnnotations = ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(emptyAnnotations))
        for (annotation in emptyAnnotations) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    override fun i(container: Vc.a_2, proto: G_2): List<Any> {
        // Same tail as h but with no check on proto.
        val emptyAnnotations = ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(emptyAnnotations))
        for (annotation in emptyAnnotations) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    override fun bindWorkoutExerciseView() {
        // Fills the activity in second from the model in first; a model that is neither
        // UserExercise nor InternalExerciseInfo only reaches the pager reset at the end.
        val activity = second as WorkoutAssistantActivity
        val workoutExercise = first as WorkoutExerciseModel
        if (workoutExercise.getObjInfoExercise() is UserExercise) {
            val objInfoExercise = workoutExercise.getObjInfoExercise() as UserExercise
            activity.exerciseNameText.setText(objInfoExercise.getName() as CharSequence)
            activity.exerciseTitleText.setText(objInfoExercise.getName() as CharSequence)
            // User exercise images get 100 px top and bottom padding and internal ones get none,
            // so each branch sets padding explicitly.
            activity.exerciseImage.setPadding(0, 100, 0, 100)
            com.bumptech.glide.b_2.e(activity.getApplicationContext())
                .e(V2.f_2.r(activity.getApplicationContext(), objInfoExercise.getId()))
                .o(m1.h_2.getDrawable(activity.getBaseContext(), 2131231362))
                .I(ImageRequestListener(activity, 7)).G(activity.exerciseImage)
            // An empty note hides the layout; otherwise the first line is shown with "..."
            // appended. Example: "Slow tempo\nPause" shows "Slow tempo...", and "Slow tempo" with
            // no newline still shows "Slow tempo...".
            if (workoutExercise.getNote() == "") {
                activity.noteLayout.setVisibility(View.GONE)
            } else {
                activity.noteLayout.setVisibility(View.VISIBLE)
                val view: TextView = activity.noteText
                val builder = StringBuilder()
                val note = workoutExercise.getNote()
                val newlineIndex = note.indexOf("\n")
                val firstLine: String = if (newlineIndex > -1) {
                    note.substring(0, newlineIndex)
                } else {
                    note
                }
                view.setText(builder.append(firstLine).append("...").toString())
            }
            // Details are set only when non-empty, so an empty value leaves the text that
            // detailsText already had.
            if (objInfoExercise.getDetails() != "") {
                activity.detailsText.setText(objInfoExercise.getDetails() as CharSequence)
            }
            activity.muscleHelper.highlightMuscles(activity.muscleImage, objInfoExercise.getMuscle_list())
            val applicationContext: Context = activity.getApplicationContext()
            val sharedPreferences: SharedPreferences =
                applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0)
            // With the -1 default, an unset key never exceeds the current time, so access then
            // depends only on the two boolean flags.
            val activationExpiry = AppUtils.getLongPreference(applicationContext, 0, "data_codigo_ativacao", -1L)
            // Muscle names are shown when the current time is before the stored value or either
            // flag is true; otherwise showLockedMuscles runs, while the highlighting above happens
            // in both cases.
            if (Calendar.getInstance().getTimeInMillis() < activationExpiry ||
                sharedPreferences.getBoolean("isLifetimePro", false) ||
                sharedPreferences.getBoolean("isPRO", false)
            ) {
                val muscleNames = activity.muscleHelper.getMuscleNames(objInfoExercise.getMuscle_list())
                if (muscleNames == "") {
                    // 8 and 0 are the values of View.GONE and View.VISIBLE.
                    activity.musclesText.setVisibility(8)
                } else {
                    activity.musclesText.setVisibility(0)
                    activity.musclesText.setText(muscleNames)
                }
            } else {
                activity.muscleHelper.showLockedMuscles()
            }
        } else if (workoutExercise.getObjInfoExercise() is InternalExerciseInfo) {
            val objInfoExercise = workoutExercise.getObjInfoExercise() as InternalExerciseInfo
            activity.exerciseNameText.setText(objInfoExercise.getNome() as CharSequence)
            activity.exerciseTitleText.setText(objInfoExercise.getNome() as CharSequence)
            activity.exerciseImage.setPadding(0, 0, 0, 0)
            AppUtils.loadExerciseImage(objInfoExercise, com.bumptech.glide.b_2.e(activity.getApplicationContext()))
                .G(activity.exerciseImage)
            if (workoutExercise.getNote() == "") {
                activity.noteLayout.setVisibility(View.GONE)
            } else {
                activity.noteLayout.setVisibility(View.VISIBLE)
                val view: TextView = activity.noteText
                val builder = StringBuilder()
                val note = workoutExercise.getNote()
                val newlineIndex = note.indexOf("\n")
                val firstLine: String = if (newlineIndex > -1) {
                    note.substring(0, newlineIndex)
                } else {
                    note
                }
                view.setText(builder.append(firstLine).append("...").toString())
            }
            // A negative resource id means no description and leaves detailsText untouched.
            val descriptionRes = ExerciseDescriptions.getDescriptionRes(objInfoExercise.getTagExercise())
            if (descriptionRes >= 0) {
                activity.detailsText.setText(descriptionRes)
            }
            // This branch shows muscle names with no preference check, unlike the UserExercise
            // branch.
            activity.muscleHelper.highlightMuscles(activity.muscleImage, objInfoExercise.getStringGruposMusculares())
            val muscleNames = activity.muscleHelper.getMuscleNames(objInfoExercise.getStringGruposMusculares())
            if (muscleNames == "") {
                activity.musclesText.setVisibility(View.GONE)
            } else {
                activity.musclesText.setVisibility(View.VISIBLE)
                activity.musclesText.setText(muscleNames)
            }
        }
        val binding = activity
        // Returns the pager to page 0 without animation, skipping the call when it is already
        // there.
        if (binding.viewPager.getCurrentItem() != 0) {
            val viewPager: ViewPager = binding.viewPager
            viewPager.setCurrentItem(0, false)
        }
    }

    override fun k(container: Vc.a_2, proto: G_2, expectedType: kotlin.reflect.jvm.internal.impl.types.y_2): Any? {
        // Returns null for every input without reading any extension.
        return null
    }

    override fun l(container: Vc.a_2, proto: df.k_2, kind: b_2): List<Any> {
        val protocol = first as qf.a_2
        val iterable: List<Xe.g_2>?
        if (proto is Xe.l_2) {
            iterable = proto.g(protocol.b) as List<Xe.g_2>?
        } else if (proto is Xe.y_2) {
            iterable = proto.g(protocol.d) as List<Xe.g_2>?
        } else {
            if (proto !is G_2) {
                throw IllegalStateException(("Unknown message: " + proto).toString())
            }
            when (kind.ordinal) {
                1 -> iterable = proto.g(protocol.e) as List<Xe.g_2>?
                2 -> iterable = proto.g(protocol.f) as List<Xe.g_2>?
                3 -> iterable = proto.g(protocol.g) as List<Xe.g_2>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        // A null extension list falls back to ee.I_2.a before mapping.
        val annotations = iterable ?: ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(annotations))
        for (annotation in annotations) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    override fun m(container: Vc.a_2, callableProto: df.k_2, kind: b_2, i: Int, proto: Z_2): List<Any> {
        // Only proto is read, at protocol.j; callableProto, kind and i are not used.
        val iterable = (proto.g((first as qf.a_2).j) as List<Xe.g_2>?) ?: ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(iterable))
        for (annotation in iterable) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    /**
     * Walks the children from [fromIndex] towards [toIndex]; returns the first one matching
     * [preferredFlags], else the last one matching [acceptableFlags].
     */
    fun findFirstMatchingView(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = first as u2.u0_2
        // Parent bounds are read once before the loop; child bounds come from h and H for each
        // child.
        val parentStart = callback.n()
        val parentEnd = callback.w()
        val step = if (toIndex > fromIndex) 1 else -1
        var view: View? = null
        var index = fromIndex
        // toIndex itself is never visited: walking 0 to 3 checks 0, 1 and 2, and 3 to 0 checks 3,
        // 2 and 1; equal indices return null at once.
        while (index != toIndex) {
            val child = callback.F(index)
            val childStart = callback.h(child)
            val childEnd = callback.H(child)
            // The shared o9.a_2 receives all four bounds before each test, and a is set to the
            // flags being tested.
            val boundFlags = second as o9.a_2
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            // A preferred match returns at once, while an acceptable match is only recorded and
            // later ones overwrite it; a flag value of 0 skips that test.
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags
                if (boundFlags.a()) {
                    view = child
                }
            }
            index += step
        }
        return view
    }

    override fun o(proto: W_2, nameResolver: Ze.f_2): ArrayList<Any> {
        // Reads protocol.l and uses the given nameResolver.
        val iterable = (proto.g((first as qf.a_2).l) as List<Xe.g_2>?) ?: ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(iterable))
        for (annotation in iterable) {
            list.add(deserializeAnnotation(annotation, nameResolver))
        }
        return list
    }

    override fun onCancel() {
        (second as MainIntroLoginActivity).onLoginFailed()
    }

    override fun onError(e: FacebookException?) {
        (second as MainIntroLoginActivity).onLoginFailed()
    }

    override fun onSuccess(result: Any?) {
        val loginResult = result as t4.C_2
        val activity = second as MainIntroLoginActivity
        // Hides the progress layout first, then exchanges the token held in loginResult.a.e for a
        // Firebase credential and signs in.
        activity.progressLayout.setVisibility(View.GONE)
        val authRepository = activity.authRepository
        val accessToken = loginResult.a
        val hostActivity = first as Activity
        val credential: AuthCredential = FacebookAuthProvider.getCredential(accessToken.e)
        val instance: FirebaseAuth = FirebaseAuth.getInstance()
        // Passing hostActivity ties the completion listener to that activity's lifecycle; the
        // listener receives the FirebaseAuth instance and the activity's authRepository.
        instance.signInWithCredential(credential)
            .addOnCompleteListener(hostActivity, com.google.firebase.firestore.core.g_2(3, instance, authRepository))
    }

    fun getCachedHexDigest(key: u3.f_2): String {
        // Looks up the key under the cache lock, computes on a miss with the lock released, then
        // stores under the lock again; the store also runs on hits, and two threads that miss
        // together may both compute.
        var digest: String?
        synchronized(first as A5.i_2) {
            digest = first.b(key) as String?
        }
        if (digest == null) {
            digest = computeHexDigest(key)
        }
        synchronized(first) {
            first.e(key, digest)
            return digest!!
        }
    }

    override fun q(container: Vc.a_2, proto: G_2): List<Any> {
        // Same as i: no extension is read and ee.I_2.a is mapped.
        val emptyAnnotations = ee.I_2.a
        val list = ArrayList<Any>(ee.y_2.n(emptyAnnotations))
        for (annotation in emptyAnnotations) {
            list.add(deserializeAnnotation(annotation, container.b as Ze.f_2))
        }
        return list
    }

    fun isViewScrollable(view: View): Boolean {
        // Fills the shared o9.a_2 with the parent bounds and the view's bounds, then tests the
        // fixed flag value 24579 with one call to a().
        val callback = first as u2.u0_2
        val parentStart = callback.n()
        val parentEnd = callback.w()
        val childStart = callback.h(view)
        val childEnd = callback.H(view)
        val boundFlags = second as o9.a_2
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        boundFlags.a = 24579
        return boundFlags.a()
    }

    fun deserializeAnnotation(proto: Xe.g_2, nameResolver: Ze.f_2): Fe.c_2 {
        // Every annotation loader ends here, so second must be the V2.e_2 built by the protocol
        // constructor.
        return (second as V2.e_2).s(proto, nameResolver)
    }
}
