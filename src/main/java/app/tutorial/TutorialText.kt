package app.tutorial

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text or button of the tutorial card. The screens fill the card under their own view ids, so
 * the card holds one of these per id: each stays hidden until its screen gives it a text or a
 * click action, and the card shows only the parts that screen uses.
 */
class TutorialText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var inflated = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflated = true
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (inflated) visibility = VISIBLE
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        visibility = VISIBLE
    }
}
