/*
 * Routes text-change callbacks from several input fields to per-screen behaviour, with kind
 * choosing how target is cast and which callback acts. onTextChanged cancels pending work: the
 * pending notes save for kind 3, or the running search job for kinds 4 and 6. Kinds 4 and 6 also
 * toggle a clear button and start a new search coroutine on the main dispatcher. afterTextChanged
 * pushes the new text into the matching view model, or checks names and emails, or (for kind 3)
 * schedules a notes save 500 ms later. Kinds 3, 4 and 6 rely on TextWatcher calling onTextChanged
 * before afterTextChanged for each edit.
 */
package app.bmi2

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import app.dialogs.ContactDialog
import app.dialogs.NameEditFragment
import app.exercise.listeners.SearchDebounceCoroutine
import app.exercise.ui.DebouncedSearchCoroutine
import app.exercise.ui.ExerciseSearchFragment
import app.braravik.BraraVikFragment
import app.onboarding.ProfileNameFragment
import app.photo.share.ShareCallbackLambda
import app.task.TaskRunnable
import app.util2.ProfileUiState
import com.google.android.material.textfield.TextInputLayout
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * target is cast per kind on every callback, so a watcher must only be attached to the field its
 * kind expects.
 */
class SimpleTextWatcher(private val target: Any?, private val kind: Int) : TextWatcher {

    /** The object whose field this watcher follows. */
    val host: Any? get() = target

    private fun afterFilterTextChanged(editable: Editable?) {
        /* Empty stub */
    }

    private fun afterSearchTextChanged(editable: Editable?) {
        /* Empty stub */
    }

    private fun beforeBodyNotesChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeContactEmailChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeUserNameChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeWorkoutNotesChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeFilterTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeShareTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeSearchTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeProfileNameChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeLayoutTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun beforeRecoverEmailChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onBodyNotesChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onContactEmailChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onUserNameChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onShareTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onProfileNameChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onLayoutTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    private fun onRecoverEmailChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {
        /* Empty stub */
    }

    /**
     * No kind reacts before the text changes.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            // This removes the previously posted save, and afterTextChanged posts a new one, so
            // the delay restarts on each keystroke. Typing at 200 ms intervals saves once, 500 ms
            // after the last key.
            3 -> {
                val fragment = target as BraraVikFragment
                val runable = fragment.pendingNotesSave
                if (runable != null) {
                    fragment.handler.removeCallbacks(runable)
                }
            }

            4 -> {
                val a = target as ExerciseFilterActivity
                // The previous job is cancelled first, so only the search for the latest text can
                // finish.
                a.searchHelper?.cancel()
                a.binding.editTextSearch.hint = a.getString(2132017564)
                // The clear button shows while the field holds any text and hides when it is
                // empty.
                if (!p0.isNullOrEmpty()) {
                    a.binding.imageClearSearch.visibility = View.VISIBLE
                } else {
                    a.binding.imageClearSearch.visibility = View.INVISIBLE
                }
                submitOnTextChange(p0, a)
            }

            6 -> {
                val fragment2 = target as ExerciseSearchFragment

                fragment2.searchFilter?.cancel()

                fragment2.focusEditText(fragment2.binding.textInputEditTextSearchExercises)

                fragment2.binding.textInputEditTextSearchExercises.hint = fragment2.getString(2132017564)

                if (!p0.isNullOrEmpty()) {
                    fragment2.binding.imageViewClearSearch.visibility = View.VISIBLE
                } else {
                    fragment2.binding.imageViewClearSearch.visibility = View.INVISIBLE
                }

                // A new job is started for every non-null text and stored in searchFilter so the
                // next edit can cancel it.
                if (p0 != null) {
                    // Each edit builds a fresh CoroutineScope, so the job can only be stopped
                    // through the reference kept in searchFilter.
                    val scope = CoroutineScope(Dispatchers.Main)

                    fragment2.searchFilter = scope.launch(
                        block = DebouncedSearchCoroutine(
                            fragment2, p0, null
                        )
                    )
                }


            }
            else -> {}
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        when (kind) {
            0 -> {
                val builder = target as MyBodyEditFragment
                // The notes change the body info object in place; nothing is saved or republished
                // here, and if there is no body info the text is dropped.
                val s = p0.toString()
                val info = builder.viewModel.myBodyInfo.d()
                info?.notes = s

            }
            1 -> {
                val input = p0.toString()
                val dialog = target as ContactDialog
                // This branch only ever shows the end icon, and only once the text is non-empty
                // and matches Patterns.EMAIL_ADDRESS.
                if (!input.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                    val b = dialog.binding!!
                    val drawable = b.textInputLayoutEmail.endIconDrawable
                    drawable?.setVisible(true, false)
                }
            }
            2 -> {
                val nameEditText = target as NameEditFragment
                val viewModel = nameEditText.viewModel
                val b = nameEditText.binding!!
                val input = b.textInputEditTextName.text.toString()
                val uiState = viewModel.uiState
                // Nothing is updated when the text equals the current name, but the cursor is
                // still moved to the end.
                if (uiState.d()?.name != input) {
                    // For names shorter than 3 characters, the state is replaced with a new
                    // ProfileUiState built from the input, or kept null if there was none. With 3
                    // or more characters, the current state is copied with canSaveName true and
                    // other icon resources. For example, "Al" takes the first path and "Ali" the
                    // second.
                    if (input.length < 3) {
                        uiState.k(
                            if (uiState.d() != null) {
                                ProfileUiState(false, input, false, 2131099684, 2131099686, true)
                            } else {
                                null
                            }
                        )
                    } else {
                        val current = uiState.d()
                        uiState.k(
                            current?.copy(
                                name = input,
                                canSaveName = true,
                                topIcon = 2131100909,
                                iconDescription = 2131101039
                            )
                        )
                    }
                }
                // The cursor goes to the end of the text, or to position 0 when the text is null.
                nameEditText.binding!!.textInputEditTextName.setSelection(
                    nameEditText.binding!!.textInputEditTextName.text?.length
                        ?: 0
                )
            }

            3 -> {
                // Debounce: the task runs 500 ms after the last edit
                val runable = TaskRunnable(this, 11)
                val builder = target as BraraVikFragment
                builder.pendingNotesSave = runable
                builder.handler.postDelayed(runable, 500L)
                // notesEdited is set at once, before the delayed save has run.
                builder.notesEdited = true
            }

            4 -> {}

            5 -> {

                val shareWorkoutActivity = target as ShareWorkoutActivity
                val p0text = p0.toString()
                val viewModel = shareWorkoutActivity.viewModel


                // The raw text is wrapped in a ShareCallbackLambda and applied to stateLiveData
                // through the view model.
                viewModel.transformInto(
                    viewModel.stateLiveData,
                    ShareCallbackLambda(p0text, 0)
                )

            }

            6 -> {}
            7 -> {
                val builder = target as ProfileNameFragment

                builder.viewModel.updateName(p0.toString())
            }

            8 -> {
                val textInputLayout = target as TextInputLayout
                textInputLayout.t(!textInputLayout.J0, false)
                if (textInputLayout.w) {
                    textInputLayout.n(p0)
                }
                if (textInputLayout.E) {
                    textInputLayout.u(p0)
                }
            }

            else -> {
                // Any kind other than 0 to 8 is handled as the recover-email screen and passes the
                // raw text on.
                val recoverEmailActivity = target as RecoverEmailActivity
                val input = p0.toString()
                recoverEmailActivity.viewModel.updateEmail(input)
            }
        }
    }

    /**
     * This uses the same cancel-then-launch pattern as kind 6: the job is kept in
     * activity.searchHelper so the next edit can cancel it, and null text starts nothing.
     */
    private fun submitOnTextChange(query: CharSequence?, activity: ExerciseFilterActivity) {
        if (query != null) {
            val scope = CoroutineScope(Dispatchers.Main)
            activity.searchHelper = scope.launch(
                block = SearchDebounceCoroutine(activity, query, null)
            )
        }
    }
}
