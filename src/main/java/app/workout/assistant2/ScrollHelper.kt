/*
 * Keeps the workout assistant's nested scroll view positioned around the exercise being worked on,
 * using views reached through the activity's binding. scrollTitleNextIntoView compares the
 * titleNext view with the scroll view's visible rect and posts a PostedAction 250 ms later only
 * when the title is partly hidden. scrollToFocusedView reads the window y of current, the scroll
 * view, contentLayout and view, picks a downward or upward offset, and passes it to the scroll
 * view's u. The delayed path stores its job in activity.pendingDialog and drops new calls while
 * that job is active; the immediate path neither checks nor sets it.
 */
package app.workout.assistant2

import android.graphics.Rect
import android.view.View
import app.core.PostedAction
import com.google.common.util.concurrent.o_2
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScrollHelper(val activity:WorkoutAssistant1RMActivity){

    // The exercise fragments bind these: the last set done brings the next exercise's title into
    // view, a focused set is kept in view, and a y in the scroll content is brought to the top.
    fun scrollToLastExercise() = scrollTitleNextIntoView()
    fun scrollToNextExercise(view: View, current: View, withDelay: Boolean) = scrollToFocusedView(view, current, withDelay)
    /**
     * The float is truncated by toInt, so 120.9 scrolls to 120.
     */
    fun placeViewOnTop(y: Float) = activity.binding.nestedScrollView.smoothScrollTo(0, y.toInt())

    fun scrollTitleNextIntoView() {

        val titleTwo = activity.binding.titleNext
        val scrollView = activity.binding.nestedScrollView
        val padding: Int = o_2.m(20)
        // This scroll y puts the title's bottom padding above the viewport's bottom; for example,
        // bottom 1500 and height 1000 give 500 plus padding. It is computed even when the title is
        // hidden, but only used inside the posted action.
        val relativeTubOneY: Int = titleTwo.bottom - scrollView.height + padding
        if (titleTwo.visibility == View.VISIBLE) {
            val scrollBounds = Rect()
            activity.binding.nestedScrollView.getDrawingRect(scrollBounds)
            // For example, a visible rect of 300 to 1300 and a title at 1250 with height 80 gives
            // a bottom of 1330, which is past 1300, so the scroll is posted.
            val top: Int = activity.binding.titleNext.y.toInt()
            val bottom: Int = top + activity.binding.titleNext.height
            // Only scroll when the title is not fully visible
            if (scrollBounds.top > top || scrollBounds.bottom < bottom) {
                scrollView.postDelayed(PostedAction(scrollView, relativeTubOneY, 4), 250)
            }
        }
    }


    fun scrollToFocusedView(view:View,current:View,withDelay:Boolean) {

        if(withDelay) {

            // A job still running from an earlier delayed call, whether in its 200 ms wait or
            // mid-scroll, makes this call return, so scrolls never stack.
            val pd = activity.pendingDialog

            if(pd!=null){
                if(pd.isActive){
                    return
                }
            }

            val location = IntArray(2)
            current.getLocationInWindow(location)
            val y= location[1]

            val location2 = IntArray(2)
            activity.binding.nestedScrollView.getLocationInWindow(location2)
            val y1= location2[1]

            val location3 = IntArray(2)

            activity.binding.contentLayout.getLocationInWindow(location3)
            val y2= location3[1]

            val location4 = IntArray(2)
            view.getLocationInWindow(location4)
            // y4 is the bottom edge of view in window coordinates.
            val y4= location4[1]+ view.getHeight()


            // This branch runs when view's bottom plus the m(12) margin reaches past
            // contentLayout's top. For example, view top 900, height 100 and content top 800 give
            // an offset of 200, and u receives 200 + m(12).
            if(y4+o_2.m(12)>y2){
                val offset= location4[1]-y2+ view.getHeight()

                // The job waits on IO and then switches to Main, because views may only be touched
                // there. The offset was measured before the wait, so a layout change during those
                // 200 ms is not seen.
                activity.pendingDialog = activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        activity.binding.nestedScrollView.u(
                            0,
                            offset + o_2.m(12),
                            500,
                            false
                        )
                    }
                }


            }else if(y1>y && y4+o_2.m(12)>0){
                // Adjust scroll position to keep the focused view in view

                val offset= y-y1-o_2.m(12)

                activity.pendingDialog = activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        activity.binding.nestedScrollView.u(
                            0,
                            offset,
                            500,
                            false
                        )
                    }
                }

            }


        }else{
            // The launch switches to Main at once, so measuring happens when the coroutine runs.
            // Unlike the delayed path, the upward branch here has no y4 + m(12) > 0 condition.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val location = IntArray(2)
                    current.getLocationInWindow(location)
                    val y = location[1]

                    val location2 = IntArray(2)
                    activity.binding.nestedScrollView.getLocationInWindow(location2)
                    val y1 = location2[1]

                    val location3 = IntArray(2)

                    activity.binding.contentLayout.getLocationInWindow(location3)
                    val y2 = location3[1]


                    val location4 = IntArray(2)
                    view.getLocationInWindow(location4)
                    val y4 = location4[1] + view.getHeight()


                    if (y4 + o_2.m(12) > y2) {
                        val offset = location4[1] - y2 + view.getHeight()


                        activity.binding.nestedScrollView.u(
                            0,
                            offset + o_2.m(12),
                            500,
                            false
                        )


                    } else if (y1 > y) {
                        // Adjust scroll position to keep the focused view in view

                        val offset = y - y1 - o_2.m(12)


                        activity.binding.nestedScrollView.u(
                            0,
                            offset,
                            500,
                            false
                        )


                    }
                }
            }


        }

    }
}
