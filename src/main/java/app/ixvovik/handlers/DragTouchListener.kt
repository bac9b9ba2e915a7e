/*
 * Drags a view inside its parent and tells taps from drags by how far the finger moved between
 * down and up. With type 0 it drives the widget: a tap opens the widget picker and a drag marks
 * the widget highlighted. Any other type drives the finished-workout text block: a tap on the text
 * opens name editing, and a tap on the delete icon clears the text. dX/dY and downX/downY carry
 * state from ACTION_DOWN to the later events of the same gesture.
 */
package app.ixvovik.handlers

import android.content.Context
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.gallery.WidgetType
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

class DragTouchListener(
    private val view: View,
    private val activity: ShareWorkoutActivity,
    private val type: Int // 0 = widget, outro valor = bloco de texto do treino finalizado
) : View.OnTouchListener {

    // Variáveis para capturar a posição inicial
    private var dX = 0f
    private var dY = 0f

    /**
     * Raw screen position at ACTION_DOWN, compared on ACTION_UP to decide between tap and drag.
     */
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (type == 0) {
            return handleWidgetImageViewTouch(v, event)
        } else {
            return handleOrangeBlockTouch(v, event)
        }
    }

    /**
     * Every action returns true, so the widget consumes the whole gesture.
     */
    private fun handleWidgetImageViewTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY

                // Keeps ancestors such as the scroll view from intercepting the drag until
                // ACTION_UP releases them.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Offset from the finger to the view origin. For example, v.x = 100 at rawX = 300
                // gives dX = -200, so a move to rawX = 350 places the view at 150.
                dX = v.x - event.rawX
                dY = v.y - event.rawY
                if (!view.isFocused) {
                    activity.showSelectionFrame()
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
                val upX = event.rawX
                val upY = event.rawY
                val deltaX = Math.abs(upX - downX)
                val deltaY = Math.abs(upY - downY)
                val clickThreshold = 10f

                // Less than 10 px on both axes counts as a tap. For example, down at (500, 800)
                // and up at (506, 803) give deltas 6 and 3.
                if (deltaX < clickThreshold && deltaY < clickThreshold) {
                    val fragmentManager = activity.supportFragmentManager
                    // Falls back to WIDGET_DEFAULT when there is no current state, so the picker
                    // always has a selection.
                    val currentWidget =
                        activity.viewModel.currentState()?.widgetType
                            ?: WidgetType.WIDGET_DEFAULT

                    WidgetPickerSheet()
                        .apply {
                            widgetListAdapter = WorkoutShareStateInvoker(this@DragTouchListener.activity, 4)
                            selectedWidgetType = currentWidget
                            widgetState = this@DragTouchListener.activity.shareWorkoutParamsModel
                        }
                        .show(fragmentManager, "CHANGE_WIDGET_BOTTOM_SHEET")

                    activity.disableImageSelection()
                } else {
                    // A drag ends with the frame shown and the widget highlight flag set in the
                    // share model through copy.
                    activity.showSelectionFrame()
                    activity.disableImageSelection()
                    activity.viewModel.updateShareWorkoutModel {
                        it.copy(isWidgetHighlightEnabled = true)
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Clamps the view inside its parent. With parent width 1080 and view width 300, x
                // stays within 0..780.
                val parent = v.parent as View
                val maxX = parent.width - v.width
                val maxY = parent.height - v.height

                val newX = (event.rawX + dX).coerceIn(0f, maxX.toFloat())
                val newY = (event.rawY + dY).coerceIn(0f, maxY.toFloat())

                v.x = newX
                v.y = newY
                return true
            }
        }
        return true
    }

    /**
     * Same drag mechanics as the widget, with a wider tap limit and hit tests for the text and the
     * delete icon.
     */
    private fun handleOrangeBlockTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY

                v.parent.requestDisallowInterceptTouchEvent(true)
                dX = v.x - event.rawX
                dY = v.y - event.rawY

                // For this type the listener's view must be a ConstraintLayout, or this cast
                // throws.
                if (!(view as androidx.constraintlayout.widget.ConstraintLayout).isFocused) {
                    activity.enableImageSelection()
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)

                val upX = event.rawX
                val upY = event.rawY
                val deltaX = Math.abs(upX - downX)
                val deltaY = Math.abs(upY - downY)
                // Allows 20 px of movement before a gesture counts as a drag, twice the widget's
                // limit.
                val clickThreshold = 20f

                if (deltaX < clickThreshold && deltaY < clickThreshold) {
                    // A tap on the finished text enters edit mode: it sets the flags, sets up a
                    // single-line text editor and asks for the soft keyboard.
                    if (activity.isTouchInsideView(
                            event,
                            activity.binding.textViewWorkoutFinished
                        )
                    ) {
                        activity.isAnimating = true
                        activity.isFirstFocus = true
                        activity.updateTextSize()
                        activity.setupNameEditor()
                        activity.binding.editTextWorkoutName.inputType =
                            InputType.TYPE_CLASS_TEXT
                        activity.binding.editTextWorkoutName.setSingleLine(true)

                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(
                            activity.binding.editTextWorkoutName,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                        activity.hideSelectionFrame()
                    } else if (activity.isTouchInsideView(
                            event,
                            activity.binding.imageViewDeleteTextWorkoutFinished
                        )
                    ) {
                        // A tap on the delete icon clears the text in the model first, then in
                        // both views, and hides the block and the icon. A tap elsewhere in the
                        // block does nothing.
                        activity.viewModel.updateShareWorkoutModel {
                            it.copy(text = "")
                        }

                        activity.binding.textViewWorkoutFinished.text = ""
                        activity.binding.editTextWorkoutName.setText("")
                        activity.binding.layoutWorkoutFinishedText.visibility = View.GONE
                        activity.binding.imageViewDeleteTextWorkoutFinished.visibility = View.GONE
                    }
                } else {
                    // A drag ends by hiding the frame and re-enabling image selection.
                    activity.hideSelectionFrame()
                    activity.enableImageSelection()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val parent = v.parent as View
                val maxX = parent.width - v.width
                val maxY = parent.height - v.height

                val newX = (event.rawX + dX).coerceIn(0f, maxX.toFloat())
                val newY = (event.rawY + dY).coerceIn(0f, maxY.toFloat())

                v.x = newX
                v.y = newY
                return true
            }
        }
        return true
    }
}
