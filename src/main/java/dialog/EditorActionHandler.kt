/*
 * Handles the IME Done action in the input dialog's text field by hiding the soft keyboard and
 * returning true, which consumes the action. Any other action returns false, so the default
 * handling still runs.
 */
package dialog

import app.analytics.WrapperHandler

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

class EditorActionHandler(
            private val fragment: InputDialogFragment,
            private val binding: WrapperHandler,
        ) : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the action arrives.
                    val inputMethodManager =
                        fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Relies on the binding's secondary view being the TextInputEditText; any
                    // other type throws ClassCastException.
                    inputMethodManager.hideSoftInputFromWindow((binding.secondary as TextInputEditText).windowToken, 0)

                    return true
                }

                return false
            }
        }
