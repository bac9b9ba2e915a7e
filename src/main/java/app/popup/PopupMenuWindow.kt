/*
 * Sets up a focusable popup window that shows a PopupMenuAdapter next to an anchor view. The
 * constructor creates the PopupWindow and reads spacing sizes from resources. It reads the
 * offsets, overlap flag, dim amount and paddings from the styled attributes, then works out the
 * drop-down width. The companion looks up two PopupWindow methods by reflection once per class
 * load and keeps each as null if it is absent. The adapter and anchor start as null here.
 */
package app.popup

import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import de.f_2
import de.g_2
import popupmenu.PopupDismissCallback
import styles.PopupMenuStyleable
import app.holder3.ThemedContext
import java.lang.reflect.Method

class PopupMenuWindow(
    val context: ThemedContext,
    val gravity: Int,
    val fixedWidth: Int
) {
    val popupWindow: PopupWindow
    val paddingRect: Rect = Rect()
    val minWidth: Int
    val verticalSpacing: Int
    val horizontalSpacing: Int
    /**
     * -2 is the layout value for wrap content. The constructor replaces it only when fixedWidth is
     * non-zero.
     */
    var dropDownWidth: Int = -2
    var adapter: PopupMenuAdapter? = null
    var horizontalOffset: Int = 0
    var anchorView: View? = null
    val verticalOffset: Int
    val overlapAnchor: Boolean
    val paddingStart: Int
    val paddingEnd: Int
    val paddingTop: Int
    val paddingBottom: Int
    val dimAmount: Float
    val lazyLayout: f_2 = g_2.b(
        PopupDismissCallback(
            this,
            1
        )
    )

    init {
        popupWindow = PopupWindow(context, null, 0)
        popupWindow.setInputMethodMode(1)
        popupWindow.setFocusable(true)
        minWidth = context.getResources().getDimensionPixelSize(2131165828)
        verticalSpacing = context.getResources().getDimensionPixelSize(2131165829)
        horizontalSpacing = context.getResources().getDimensionPixelSize(2131165831)
        // The indexes read below are positions in PopupMenuStyleable.attrs, so reordering that
        // array would shift every value.
        val array: TypedArray = context.obtainStyledAttributes(null, PopupMenuStyleable.attrs)
        verticalOffset = array.getDimensionPixelOffset(2, 0)
        horizontalOffset = array.getDimensionPixelOffset(3, 0)
        overlapAnchor = array.getBoolean(1, false)
        // The dim amount defaults to 0.3 when the theme leaves it unset, while the other
        // attributes default to 0 or false.
        dimAmount = array.getFloat(0, 0.3f)
        paddingStart = array.getDimensionPixelSize(4, 0)
        paddingEnd = array.getDimensionPixelSize(6, 0)
        paddingTop = array.getDimensionPixelSize(5, 0)
        paddingBottom = array.getDimensionPixelSize(7, 0)
        // The TypedArray must be recycled after its last read, so no reads may follow this call.
        array.recycle()
        if (fixedWidth != 0) {
            // A fixed width also covers the horizontal padding of the popup background
            var width = fixedWidth
            val background: Drawable? = popupWindow.getBackground()
            if (background != null) {
                // getPadding writes the background insets into paddingRect. For example,
                // fixedWidth 200 with left 8 and right 8 gives a dropDownWidth of 216. Without a
                // background the width stays at fixedWidth.
                background.getPadding(paddingRect)
                width += paddingRect.left + paddingRect.right
            }
            dropDownWidth = width
        }
    }

    companion object {
        @JvmField
        val setClipToScreenEnabledMethod: Method?

        @JvmField
        val getMaxAvailableHeightMethod: Method?

        init {
            var tryGet: Method? = null
            try {
                tryGet = PopupWindow::class.java.getDeclaredMethod(
                    "setClipToScreenEnabled",
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                Log.i(
                    "MaterialRVPopupWindow",
                    "Could not find method setClipToScreenEnabled() on PopupWindow. Oh well."
                )
            }
            setClipToScreenEnabledMethod = tryGet
            // The reset makes a failed second lookup store null rather than the first method.
            tryGet = null
            try {
                tryGet = PopupWindow::class.java.getDeclaredMethod(
                    "getMaxAvailableHeight",
                    View::class.java,
                    Integer.TYPE,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                Log.i(
                    "MaterialRVPopupWindow",
                    "Could not find method getMaxAvailableHeight(View, int, boolean) on PopupWindow. Oh well."
                )
            }
            getMaxAvailableHeightMethod = tryGet
        }
    }
}
