/*
 * Implements several unrelated callbacks and helpers behind one object, choosing behavior by kind
 * and keeping all state in target and index. Exercise list callbacks forward to a
 * WorkoutAssistant1RMActivity when kind is 16 and to a WorkoutExercisesSheet otherwise, updating
 * the service's exercise list, adapter, selection and database. Other roles treat target as a
 * Bitmap format, an image transition, a LongArray set, a String cursor, a hash digest,
 * DialogParams or a StoriesProgressView, with index as quality, duration, count, position, output
 * length or theme. Each method casts target to its own role's type, so calling it on an instance
 * built for another role throws ClassCastException.
 */
package app.path

import accessibility.ViewCommand
import adapters.ChoiceItemAdapter
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.Toast
import android.widget.ListView as RecycleListView
import androidx.lifecycle.lifecycleScope
import app.catalog2.ExerciseInfoRepository
import app.db.DatabaseHelper
import app.workout.assistant2.WorkoutExercisesSheet
import app.workout.history.StoryAnimation
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.engine.x_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.itextpdf.kernel.xmp.XMPException
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.storiesProgressView.StoriesProgressView
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import crypto.DigestFactory
import crypto.DigestId
import crypto.HashDigest
import crypto.ShakeDigest
import crypto.SpongeDigest
import dialog.AlertDialogImpl
import dialog.DialogParams
import dialog.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import retrospective.RetrospectiveStoriesListener
import stories.ProgressListener
import transcode.BitmapTranscoder
import transition.DurationImageTransition
import transition.ImageTransition
import transition.NoImageTransition
import transition.TransitionProvider
import workout.ExerciseListListener
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.LinkedList

/**
 * Multi-purpose holder: [kind] selects the role, [target] holds the role's object
 * and [index] its integer state.
 */
open class ExerciseTaskDispatcher : BitmapTranscoder, TransitionProvider, ViewCommand, ProgressListener, ExerciseListListener {
    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    @JvmField
    var index: Int = 0

    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * Replaces or appends the saved exercise in the sheet's list, restores the selection and
     * persists the change.
     */
    override fun onExerciseFinished(finishedExercise: WorkoutExercise) {
        when (kind) {
            16 -> WorkoutAssistant1RMActivity.onExerciseSaved(target as WorkoutAssistant1RMActivity, finishedExercise)
            else -> {
                val sheet = target as WorkoutExercisesSheet
                val exerciseInfo: Serializable?
                if (finishedExercise.id_user_exercise != "") {
                    exerciseInfo = DatabaseHelper(sheet.requireContext()).getUserExercise(finishedExercise.id_user_exercise)
                } else {
                    val context = sheet.requireContext()
                    exerciseInfo = ExerciseInfoRepository.getExerciseInfoList(context)[finishedExercise.tag_app_exercise] as Serializable?
                }
                val finished: Boolean
                // With an edit position, the old entry is removed and its finished flag carried
                // over; otherwise the position becomes the list size, e.g. 4 entries give position
                // 4, so the model is appended unfinished.
                if (sheet.editPosition >= 0) {
                    finished = sheet.requireService().exerciseList[sheet.editPosition].isFinished()
                    sheet.requireService().exerciseList.removeAt(sheet.editPosition)
                } else {
                    sheet.editPosition = sheet.requireService().exerciseList.size
                    finished = false
                }
                // Read before the list is rebuilt and the status reset, so goToPosition below
                // restores the selection as it was.
                val currentExercise = sheet.requireService().currentExerciseIndex
                val currentSerie = sheet.requireService().currentSerieIndex
                // Throws NullPointerException if neither source returned exercise info.
                val model = WorkoutExerciseModel(finished, finishedExercise, exerciseInfo!!)
                sheet.requireService().exerciseList.add(sheet.editPosition, model)
                val adapter = sheet.exercisesListAdapter
                val list = sheet.requireService().exerciseList
                adapter.setItems(sheet.requireService().currentExerciseIndex, list)
                sheet.exercisesListAdapter.refreshItem(sheet.editPosition)
                sheet.requireService().setCurrentStatus(-1)
                val listSeries = model.getListSeries()
                // Keep the selected serie inside the bounds of the replaced exercise
                if (currentSerie > listSeries.lastIndex) {
                    // For example, serie 5 with a new model of 3 series moves the selection to
                    // serie 2.
                    sheet.requireService().goToPosition(currentExercise, model.getListSeries().lastIndex)
                } else {
                    sheet.requireService().goToPosition(currentExercise, currentSerie)
                }
                sheet.requireService().refreshExerciseUI()
                val database = DatabaseHelper(sheet.requireContext())
                // For an exercise with an empty id, a WorkoutDay's exercise count is updated to
                // the new list size and saved before the exercise itself.
                if (finishedExercise.id == "") {
                    if (sheet.workoutType.second is WorkoutDay) {
                        val day = sheet.workoutType.second as WorkoutDay
                        day.setExercise_count(sheet.requireService().exerciseList.size)
                        database.saveWorkoutDay(day)
                    }
                }
                finishedExercise.last_used = System.currentTimeMillis()
                database.saveWorkoutExercise(finishedExercise)
                Toast.makeText(sheet.requireContext(), sheet.getString(2132023116), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Forwards a check change to the activity's removeExercise or the sheet's setExerciseChecked,
     * depending on kind.
     */
    override fun onExerciseChecked(workoutExerciseModel: WorkoutExerciseModel, checked: Boolean) {
        when (kind) {
            16 -> (target as WorkoutAssistant1RMActivity).removeExercise(workoutExerciseModel, checked)
            else -> (target as WorkoutExercisesSheet).setExerciseChecked(workoutExerciseModel, checked)
        }
    }

    /**
     * Moves the BottomSheetBehavior held in target to the state stored in index, and reports the
     * action as handled.
     */
    override fun perform(view: View): Boolean {
        (target as BottomSheetBehavior<*>).setState(index)
        return true
    }

    /**
     * Opens DialogAddExerciseActivity for the exercise with request code 2 on the sheet path; kind
     * 16 delegates to the activity's editor.
     */
    override fun onExerciseEdit(workoutExerciseModel: WorkoutExerciseModel) {
        when (kind) {
            16 -> WorkoutAssistant1RMActivity.openExerciseEditor(target as WorkoutAssistant1RMActivity, workoutExerciseModel)
            else -> {
                val sheet = target as WorkoutExercisesSheet
                sheet.startActivityForResult(
                    DialogAddExerciseActivity.createIntent(
                        sheet.requireContext(),
                        workoutExerciseModel.getWorkoutExercise(), true, true, true
                    ), 2
                )
            }
        }
    }

    /**
     * Index holds the list position this listener was created for; both paths dismiss the edit
     * sheet first.
     */
    override fun onExerciseSelected(workoutExerciseModel: WorkoutExerciseModel) {
        when (kind) {
            16 -> {
                val activity = target as WorkoutAssistant1RMActivity
                activity.dismissEditExerciseSheet()
                val service = activity.service
                val position = index
                // The activity path selects only when there is no service or a different exercise
                // is current, launching on the main dispatcher in its lifecycle scope.
                if (service == null || service.currentExerciseIndex != position) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.selectExercise(position)
                    }
                }
            }
            else -> {
                val sheet = target as WorkoutExercisesSheet
                sheet.dismissEditExerciseSheet()
                val current = sheet.requireService().currentExerciseIndex
                val position = index
                // On the sheet path, a different exercise is opened at serie 0; reselecting
                // exercise 0 while no serie is chosen (-1) just sets serie 0.
                if (current != position) {
                    sheet.lifecycleScope.launch(Dispatchers.Main) {
                        sheet.requireService().goToPosition(position, 0)
                    }
                } else if (sheet.requireService().currentExerciseIndex == 0 && sheet.requireService().currentSerieIndex == -1) {
                    sheet.requireService().currentSerieIndex = 0
                }
            }
        }
    }

    /**
     * Compresses the bitmap with the format in target and the quality in index, then recycles the
     * source resource and returns the bytes.
     */
    override fun transcode(resource: x_2<Bitmap>, options: Options): x_2<ByteArray> {
        val stream = ByteArrayOutputStream()
        resource.get().compress(target as Bitmap.CompressFormat, index, stream)
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    /**
     * Memory-cache hits get no transition; any other source gets one DurationImageTransition of
     * index duration, created on first use and reused afterwards.
     */
    override fun build(source: DataSource): ImageTransition {
        val transition: ImageTransition
        if (source == DataSource.MEMORY_CACHE) {
            transition = NoImageTransition.instance
        } else {
            if (target as DurationImageTransition? == null) {
                target = DurationImageTransition(index)
            }
            transition = target as DurationImageTransition
        }
        return transition
    }

    /**
     * The key must be exactly index bytes, the output length, and the address exactly 32 bytes;
     * both are passed to keyedHash with type 3.
     */
    fun pseudoRandom(key: ByteArray, address: ByteArray): ByteArray {
        if (key.size != index) {
            throw IllegalArgumentException("wrong key length")
        }
        if (address.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return keyedHash(key, 3, address)
    }

    /**
     * Treats target as a LongArray whose first index slots are the set; duplicates are ignored via
     * a linear contains scan.
     */
    fun add(value: Long) {
        if (!contains(value)) {
            var size = index
            val values = target as LongArray
            if (size >= values.size) {
                // Growth takes the larger of size + 1 and double the capacity, e.g. capacity 0
                // grows to 1 and capacity 4 grows to 8.
                target = values.copyOf(Math.max(size + 1, values.size * 2))
            }
            (target as LongArray)[size] = value
            if (size >= index) {
                size++
                index = size
            }
        }
    }

    fun currentChar(): Char {
        val position = index
        val text = target as String
        return if (position < text.length) text[index] else '\u0000'
    }

    fun charAt(position: Int): Char {
        val text = target as String
        return if (position < text.length) text[position] else '\u0000'
    }

    /**
     * Only the first index entries count; slots beyond that are ignored.
     */
    fun contains(value: Long): Boolean {
        val size = index
        for (i in 0 until size) {
            if ((target as LongArray)[i] == value) {
                return true
            }
        }
        return false
    }

    /**
     * Feeds the digest the bytes from e_2.a0(size, type), then the key, then the address, and
     * produces index bytes of output.
     */
    fun keyedHash(key: ByteArray, type: Int, address: ByteArray): ByteArray {
        val size = index
        val padding = com.bumptech.glide.e_2.a0(size, type)
        val length = padding.size
        val digest = target as HashDigest
        digest.update(0, padding, length)
        digest.update(0, key, key.size)
        digest.update(0, address, address.size)
        val out = ByteArray(size)
        // A Shake digest is squeezed for size * 8 bits and then re-initialized with its output bit
        // length; other digests finish through doFinal.
        if (digest is ShakeDigest) {
            val sponge: SpongeDigest = digest
            if (!sponge.squeezing) {
                sponge.absorbBits(15, 4)
            }
            sponge.squeeze(out, size * 8L, 0)
            sponge.init(sponge.outputBits)
        } else {
            digest.doFinal(0, out)
        }
        return out
    }

    /**
     * Builds an AlertDialogImpl from the DialogParams in target using the theme in index.
     */
    fun create(): AlertDialogImpl {
        val params = target as DialogParams
        val dialog = AlertDialogImpl(params.context, index)
        val customTitleView = params.customTitleView
        val controller = dialog.controller
        // A custom title view replaces both title and icon; title and icon views are updated only
        // when the controller already has them.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                controller.title = title
                val titleView = controller.titleView
                if (titleView != null) {
                    titleView.text = title
                }
            }
            val icon = params.icon
            if (icon != null) {
                controller.icon = icon
                val iconView = controller.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(icon)
                }
            }
        }
        val message = params.message
        if (message != null) {
            controller.message = message
            val messageView = controller.messageView
            if (messageView != null) {
                messageView.text = message
            }
        }
        val positiveText = params.positiveButtonText
        if (positiveText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, params.positiveButtonListener)
        }
        val negativeText = params.negativeButtonText
        if (negativeText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, params.negativeButtonListener)
        }
        // The list is built only when an adapter is set; single choice uses the single-choice item
        // layout and CHOICE_MODE_SINGLE.
        if (params.adapter != null) {
            val listLayout = controller.listLayout
            val listView = params.inflater.inflate(listLayout, null) as RecycleListView
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val adapter = params.adapter
            controller.adapter = if (adapter == null) ChoiceItemAdapter(params.context, itemLayout, android.R.id.text1, null) else adapter
            controller.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(ItemClickListener(params, controller))
            }
            if (params.isSingleChoice) {
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }
            controller.listView = listView
        }
        val view = params.view
        // A direct view takes precedence over a layout resource; with neither set, the
        // controller's view settings stay as they are.
        if (view != null) {
            controller.view = view
            controller.viewLayoutResId = 0
            controller.viewSpacingSpecified = false
        } else {
            val layoutResId = params.viewLayoutResId
            if (layoutResId != 0) {
                controller.view = null
                controller.viewLayoutResId = layoutResId
                controller.viewSpacingSpecified = false
            }
        }
        // Every dialog built here is cancelable and cancels on an outside touch, whatever the
        // params hold.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(params.onDismissListener)
        val keyListener = params.onKeyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * Parses decimal digits from index onward, advancing index past them, e.g. "12a" from 0
     * returns 12 with index left at 2.
     */
    @Throws(XMPException::class)
    fun gatherInt(maxValue: Int, errorMessage: String): Int {
        var ch = charAt(index)
        var value = 0
        var success = false
        while (ch in '0'..'9') {
            value = value * 10 + (ch - '0')
            success = true
            index++
            ch = charAt(index)
        }
        // No digit at the start throws XMPException with code 5 and leaves index unchanged.
        if (!success) {
            throw XMPException(errorMessage, 5)
        }
        // The result is clamped into 0..maxValue, so "99" with maxValue 59 returns 59.
        if (value > maxValue) {
            return maxValue
        }
        if (value < 0) {
            return 0
        }
        return value
    }

    fun hasNext(): Boolean {
        return index < (target as String).length
    }

    /**
     * Advances the StoriesProgressView in target when a bar finishes, or steps back when a reverse
     * start was requested.
     */
    override fun onProgressFinished() {
        val progressView = target as StoriesProgressView
        val bars = progressView.progressBars
        if (progressView.isReverseStart) {
            val listener = progressView.storiesListener
            if (listener != null) {
                ((listener as RetrospectiveStoriesListener).activity as RetrospectiveActivity).viewModel.goToPreviousPage()
            }
            val current = progressView.current
            val previous = current - 1
            if (previous >= 0) {
                // Reset the previous bar before restarting it
                val bar = bars[previous]
                val barView = bar.progressView!!
                barView.setBackgroundResource(bar.backgroundResId)
                barView.visibility = View.VISIBLE
                if (bar.fillAnimation != null) {
                    bar.fillAnimation!!.setAnimationListener(null)
                    bar.fillAnimation!!.cancel()
                }
                // The pre-decrement moves current back one before that bar restarts.
                bars[--progressView.current].startProgress()
            } else {
                bars[current].startProgress()
            }
            // The reverse path clears only isReverseStart and returns, leaving isSkipStart
            // unchanged.
            progressView.isReverseStart = false
            return
        }
        val next = progressView.current + 1
        // For example, with 5 bars and current 3, bar 4 starts; with current 4 no bar starts.
        if (next <= bars.size - 1) {
            val listener = progressView.storiesListener
            if (listener != null) {
                // Sends the NEXT_ANIM animation event, then shows the next page.
                ((listener as RetrospectiveStoriesListener).activity as RetrospectiveActivity).viewModel.goToNextPage()
            }
            bars[next].startProgress()
        } else {
            val listener = progressView.storiesListener
            if (listener != null) {
                ((listener as RetrospectiveStoriesListener).activity as RetrospectiveActivity).viewModel
            }
        }
        progressView.isSkipStart = false
    }

    /**
     * Shifts later entries one slot left over the removed one and decrements the count; a position
     * at or past the count does nothing.
     */
    fun removeAt(position: Int) {
        var i = position
        var last = index
        // For example, count 4 and position 1 copy slots 2 and 3 down to 1 and 2, leaving count 3.
        if (i < last) {
            last--
            while (i < last) {
                val values = target as LongArray
                val next = i + 1
                values[i] = values[next]
                i = next
            }
            index--
        }
    }

    /**
     * Stores the button in DialogParams for create and returns this for chaining.
     */
    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): ExerciseTaskDispatcher {
        val params = target as DialogParams
        params.negativeButtonText = text
        params.negativeButtonListener = listener
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): ExerciseTaskDispatcher {
        val params = target as DialogParams
        params.positiveButtonText = text
        params.positiveButtonListener = listener
        return this
    }

    /**
     * For kind 0, index 1 prints BoundReached, index 2 prints Finished and any other value prints
     * null.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val builder = StringBuilder("AnimationResult(endReason=")
                val reason = index
                return builder.append(if (reason != 1) (if (reason != 2) "null" else "Finished") else "BoundReached")
                    .append(", endState=").append(target as androidx.compose.animation.core.AnimationState<*, *>).append(')').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Clears the layout resource id, so create uses this view.
     */
    fun setView(view: View?): ExerciseTaskDispatcher {
        val params = target as DialogParams
        params.view = view
        params.viewLayoutResId = 0
        return this
    }

    fun skip() {
        index++
    }

    /**
     * Digest role (kind 19): a null id throws before DigestFactory runs, and length becomes the
     * output size checked by pseudoRandom.
     */
    constructor(length: Int, digestId: DigestId?) {
        kind = 19
        if (digestId == null) {
            throw NullPointerException("digest == null")
        }
        target = DigestFactory.create(digestId)
        index = length
    }

    /**
     * Same fields as the next constructor with the first two parameters swapped.
     */
    constructor(index: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.target = target
    }

    constructor(target: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    /**
     * Kind 21 starts an empty LinkedList with 16 in index; any other kind sets up transcoding as
     * JPEG at quality 100.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            21 -> {
                target = LinkedList<Any?>()
                index = 16
            }
            else -> {
                target = Bitmap.CompressFormat.JPEG
                index = 100
            }
        }
    }

    /**
     * Kind 13 allocates a ByteArray of the given size with index 0; other kinds store size in
     * index.
     */
    constructor(size: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                target = ByteArray(size)
                index = 0
            }
            else -> index = size
        }
    }

    /**
     * Resolves the default theme from 0 before delegating.
     */
    constructor(context: Context) : this(context, AlertDialogImpl.resolveTheme(0, context)) {
        kind = 14
    }

    /**
     * The wrapper context uses the resolved theme, while index keeps the requested id that create
     * passes to AlertDialogImpl.
     */
    constructor(context: Context, themeResId: Int) {
        kind = 14
        target = DialogParams(ContextThemeWrapper(context, AlertDialogImpl.resolveTheme(themeResId, context)))
        index = themeResId
    }
}
