/*
 * Runs one of many small, unrelated deferred jobs behind a single Runnable. The job is chosen by
 * taskId, and target is cast to whatever type that job needs. A caller builds an instance with a
 * target and an id, then posts it to a handler, view, thread or executor; run() switches on the id
 * and works on the target's fields. Jobs 0, 2 and 28 re-post this same instance for a later frame,
 * so one object drives a frame loop until its stop condition holds. Job 14 posts a new instance
 * with id 13 that wraps itself, and any id without its own case falls to the reminder-dialog job.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import autoscroll.ListAutoScrollHelper
import boundviews.BoundLayout
import callbacks.DeferredCallback
import com.bumptech.glide.load.engine.b_2
import com.bumptech.glide.n_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.E1_2
import com.google.android.gms.measurement.internal.G_2
import com.google.android.gms.measurement.internal.O0_2
import com.google.android.gms.measurement.internal.O1
import com.google.android.gms.measurement.internal.P1_2
import com.google.android.gms.measurement.internal.d0_2
import com.google.android.gms.measurement.internal.e0_2
import com.google.android.gms.measurement.internal.i1_2
import com.google.android.gms.measurement.internal.j0_2
import com.google.android.gms.measurement.internal.n1_2
import com.google.android.gms.measurement.internal.q1_2
import com.google.android.gms.measurement.internal.r1_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.gms.measurement.internal.t1_2
import com.google.android.gms.measurement.internal.x1_2
import com.google.android.gms.measurement.internal.y1_2
import com.google.android.gms.measurement.internal.z1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaredrummler.materialspinner.MaterialSpinner
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity
import com.ms.square.android.expandabletextview.ExpandableTextView
import common.ActiveResourceTracker
import composeui.ComposeHostView
import dragdrop.DragTouchHelper
import dragging.DragHelper
import app.catalog.ExerciseCatalog
import app.catalog2.ExerciseHelper
import holders.ServiceHolder
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import exercises.ExerciseItem
import app.exercise.ChipSection
import app.model.WorkoutActivitiesModel
import app.exercise.ExerciseEntry
import repository.CategoryRepository
import refresh.DeferredRefresher
import sample.imagem_editor_gym.EditorImagemMainActivity
import sheet.SettlingTracker
import tasks.PairTask
import wakelock.TimedWakeLock

/**
 * target is the object the chosen job works on, and taskId selects the job. Both are fixed at
 * construction, so one instance always runs the same job, and a target of the wrong type fails at
 * that job's cast.
 */
class TaskRunnable(
    val target: Any?,
    val taskId: Int
) : Runnable {

    /**
     * Builds the instance for job 19, which calls C() on the e0_2 target's a.
     */
    constructor(target: e0_2, flag: Boolean) : this(target, 19)

    /**
     * Builds the instance for job 23, the O1 component setup sequence.
     */
    constructor(target: O1, owner: P1_2) : this(target, 23)

    /**
     * Job 10 clears the pending-rebind flag, empties the shared reference queue, then either runs
     * the pending bindings at once or defers them until the root view is attached to a window.
     */
    private fun reattachView() {
        // The lock is this runnable's own monitor, not the BoundLayout's.
        synchronized(this) {
            (target as BoundLayout).pendingRebind = false
        }

        // drain the queue of collected listener references
        while (BoundLayout.referenceQueue.poll() != null) {
        }
        val recyclerViewVal = (target as BoundLayout).root
        // A detached root gets no bindings now. Removing the shared listener before adding it
        // keeps a single registration even if this job runs several times while detached.
        if (!recyclerViewVal.isAttachedToWindow) {
            recyclerViewVal.removeOnAttachStateChangeListener(BoundLayout.reattachListener)
            recyclerViewVal.addOnAttachStateChangeListener(BoundLayout.reattachListener)
            return
        }
        // Reached only when the root is attached to a window.
        target.executePendingBindings()
    }

    override fun run() {

        // The else branch takes every id above 28 and any negative id.
        when (taskId) {

            0 -> {
                // Job 0 is one frame of a wheel picker's scroll: it reports the selection when
                // scrolling has stopped, and while the scroller still moves it reports the
                // scrolled item and repeats.
                val wheel = target as WheelView
                val newsAdapter = wheel.adapter
                if (newsAdapter != null) {
                    val count = newsAdapter.items.size
                    if (count != 0) {
                        val s = wheel.scroller
                        val dragging = wheel.isDragging
                        // The selection is reported only when the fling has ended and no finger is
                        // down, so in-between frames produce only scroll callbacks.
                        if (s.isFinished && !dragging) {
                            val abs = wheel.itemHeight
                            // A zero item height would divide by zero below, so the job ends
                            // without re-posting.
                            if (abs == 0) return

                            // Worked case: itemHeight 40, scrollOffsetY -120, initialPosition 2,
                            // count 5 gives 120/40 = 3, plus 2 = 5, 5 % 5 = 0, then (0 + 5) % 5 =
                            // 0. Kotlin's % keeps the sign, so the second modulo turns a negative
                            // sum into a valid index: -7 % 5 = -2 becomes 3.
                            val position = ((-wheel.scrollOffsetY / abs + wheel.initialPosition) % count + count) % count
                            wheel.selectedPosition = position
                            wheel.onItemSelected(position, wheel.adapter.getItem(position))
                        }

                        val s1 = wheel.scroller
                        // computeScrollOffset() is true while the scroller still moves. The offset
                        // is then copied, the item under it is reported and this runnable repeats
                        // after 16 ms, about one frame at 60 Hz. Once it returns false, the loop
                        // stops.
                        if (s1.computeScrollOffset()) {

                            wheel.scrollOffsetY = s1.currY

                            val abs1 = wheel.itemHeight
                            if (abs1 == 0) return
                            val position1 = ((-wheel.scrollOffsetY / abs1 + wheel.initialPosition) % count + count) % count
                            val item = wheel.adapter.getItem(position1)
                            wheel.onItemScrolled(position1, item)
                            wheel.postInvalidate()
                            wheel.animationHandler.postDelayed(this, 16L)
                        }
                    }
                }
            }

            1 -> {
                // Job 1 replays the host view's last motion event as a simulated event, so a
                // still-live gesture gets one more update.
                val hostView = target as ComposeHostView
                // Removing its own queued posts first leaves at most one replay pending.
                hostView.removeCallbacks(this)
                val lastEvent = hostView.previousMotionEvent
                if (lastEvent != null) {
                    // a mouse pointer (tool type 3) also ends on hover exit
                    val isMouse = lastEvent.getToolType(0) == 3
                    val action = lastEvent.actionMasked
                    // Replays only while the gesture is live. For a mouse that means neither
                    // ACTION_HOVER_EXIT (10) nor ACTION_UP (1); for any other tool, anything but
                    // ACTION_UP.
                    if (if (isMouse) action != 10 && action != 1 else action != 1) {
                        // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are replayed as hover
                        // moves; any other action is replayed as ACTION_MOVE (2).
                        val simulatedAction = if (action != 7 && action != 9) 2 else 7
                        hostView.sendSimulatedEvent(lastEvent, simulatedAction, hostView.relayoutTime, false)
                    }
                }
            }

            2 -> {
                // Job 2 is one frame of list auto-scroll: it ramps a velocity, scrolls the list by
                // the distance for the elapsed time and re-posts itself while animating.
                val helper = target as ListAutoScrollHelper
                if (helper.animating) {
                    val scroller = helper.scroller
                    // A reset restarts the ramp: the start time and the delta base take the
                    // current animation time, and a stopTime of -1 marks that no stop has been
                    // requested.
                    if (helper.needsReset) {
                        helper.needsReset = false
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = start
                        scroller.stopTime = -1L
                        scroller.deltaTime = start
                        scroller.stopValue = 0.5f
                    }
                    // The loop stops once a stop was requested (stopTime > 0) and its ramp-down
                    // period has passed, or when shouldAnimate() is false. No re-post happens, so
                    // nothing runs again until another post.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        val c2 = helper.target
                        // A one-time ACTION_CANCEL (action 3) at 0,0 is sent to the target view
                        // before scrolling starts.
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val uptime = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(uptime, uptime, 3, 0f, 0f, 0)
                            c2.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // deltaTime is set by the reset above; zero means the ramp was never
                        // started.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        // value is the ramp curve at now. For value 0.5 the factor is 4*0.5 -
                        // 4*0.25 = 1.0, so 16 ms passed at targetVelocityY 0.2 scrolls 16*1.0*0.2
                        // = 3.2, truncated to 3 px. At value 0 or 1 the factor is 0.
                        val value = scroller.getValueAt(now)
                        // passed is the time since the previous frame; moving deltaTime to now
                        // makes each frame scroll only for its own interval.
                        val passed = now - scroller.deltaTime
                        scroller.deltaTime = now
                        // ease the velocity with the curve 4v - 4v^2
                        val delta = (passed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY).toInt()
                        helper.listView.scrollListBy(delta)
                        // Re-posts for the next animation frame, keeping the loop alive while
                        // animating.
                        c2.postOnAnimation(this)
                    }
                }
            }

            3 -> {
                // Job 3 advances the testimonials pager by one page with smooth scrolling.
                val activity = target as SubsPlansActivity
                // Auto-advance stops once the user has scrolled the pager.
                if (!activity.userScrolled) {
                    val next = (activity.binding.viewPager2Testimonials).currentItem + 1
                    // next can equal itemCount, and the modulo below wraps it: on index 3 of 4
                    // pages, next is 4 and 4 % 4 = 0.
                    val count = (activity.binding.viewPager2Testimonials).adapter?.itemCount
                    // advance to the next page, wrapping around at the end
                    (activity.binding.viewPager2Testimonials).setCurrentItem(next % count!!, true)
                }
            }

            4 -> {
                // Job 4 sets scroll state 0 (ViewPager.SCROLL_STATE_IDLE) and then repopulates the
                // pager's pages.
                val pager = target as ViewPager
                pager.setScrollState(0)
                pager.populate()
            }

            5 -> {
                // Job 5 clears the scheduled flag before refresh(), so anything checking the flag
                // during the refresh sees no pending run.
                val compactExerciseButton = target as DeferredRefresher
                compactExerciseButton.refreshScheduled = false
                compactExerciseButton.refresh()
            }

            6 -> {
                // Job 6 force-releases a wake lock that is still held when its timeout fires,
                // logging the lock's tag.
                val wakeLock = target as TimedWakeLock
                val lockObj = wakeLock.lock
                // The checks and the release run under the wake lock's lock object, as one step
                // against other code synchronizing on it.
                synchronized(lockObj) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.clearAcquisitions()
                        // If the lock is still held after its recorded acquisitions are cleared,
                        // the count is set to 1 so that the release() below is counted as the last
                        // one.
                        if (wakeLock.isHeld()) {
                            wakeLock.acquireCount = 1
                            wakeLock.release()
                        }
                    }
                }
            }

            7 -> {
                (target as DeferredCallback).dispatch()
                Unit
            }

            8 -> {
                val expandable = target as ExpandableTextView
                // Job 8 stores the space between the inner text view and the bottom of the
                // expandable view, e.g. 300 - 240 = 60. The result is meaningful only once both
                // views have been measured.
                expandable.mMarginBetweenTxtAndBottom = expandable.height - expandable.mTv.height
            }

            9 -> {
                val button = target as DragHelper
                button.setDragState(0)
            }

            10 -> {
                reattachView()
                Unit
            }

            11 -> {
                // Job 11 is one step of a bottom sheet settling toward targetState.
                val behavior = target as SettlingTracker
                behavior.runnablePosted = false

                val behaviorInstance = behavior.owner as BottomSheetBehavior<*>
                val viewDraggable = behaviorInstance.viewDragHelper
                // While the drag helper is still settling, settling continues toward targetState.
                // Otherwise a sheet still in STATE_SETTLING is set straight to targetState, which
                // ends the settle.
                if (viewDraggable != null && viewDraggable.continueSettling()) {
                    behavior.continueSettlingToState(behavior.targetState)
                } else if (behaviorInstance.state == BottomSheetBehavior.STATE_SETTLING) {
                    behaviorInstance.setStateInternal(behavior.targetState)
                }
            }

            12 -> {
                val spinner = target as MaterialSpinner
                // Job 12 opens the spinner's dropdown.
                spinner.expand()
                Unit
            }

            13 -> {
                // Job 13 runs on the UI thread, posted by job 14. Its target is job 14's runnable,
                // whose own target is the details activity.
                val outer = target as TaskRunnable
                // A null application context skips view setup.
                if ((outer.target as WorkoutDetailsActivity).applicationContext != null) {
                    try {
                        WorkoutDetailsActivity.setupViews(outer.target)
                    } catch (e: NullPointerException) {
                        // the screen may already be gone
                    }
                }
            }

            14 -> {
                // Job 14 builds the details screen's items: a chip header with one entry per tag
                // of the plan, then the plan's exercises. It then hands view setup to job 13 on
                // the UI thread.
                val activity = target as WorkoutDetailsActivity
                if (activity.applicationContext != null) {
                    val ids = activity.catalogPlan.tags
                    val labels = ArrayList<Any?>()
                    // Each tag id is turned into a label through
                    // CategoryRepository.getCategory(id).title.
                    val mapper = CategoryRepository()
                    for (id in ids) {
                        labels.add(WorkoutActivitiesModel(id, mapper.getCategory(id).title))
                    }
                    val header = ChipSection()
                    header.activities = labels
                    val displayItems = activity.items
                    // The header is appended before any exercise, so it comes ahead of them in
                    // items.
                    displayItems.add(header)
                    for (entry in ExerciseCatalog(activity, 3).getExercisesByCategory(activity.catalogPlan.id)) {
                        // An ExerciseItem is wrapped in an ExerciseEntry together with its
                        // looked-up info; any other entry is added unchanged.
                        if (entry is ExerciseItem) {
                            val context = activity
                            val info = ExerciseHelper.getExerciseInfo(entry.exerciseId, context)
                            val exerciseItem = ExerciseEntry()
                            exerciseItem.workout = entry
                            exerciseItem.exerciseInfo = info
                            displayItems.add(exerciseItem)
                            continue
                        }
                        displayItems.add(entry!!)
                    }
                }
                // This post runs even when the context check fails, and job 13 checks the context
                // again. It wraps this runnable rather than the activity because job 13 reads
                // outer.target.
                activity.runOnUiThread(TaskRunnable(this, 13))
            }

            15 -> {
                // Job 15 resets the image editor's panels and selections, then adds an elevated
                // overlay view at the container's bottom.
                val activity = target as EditorImagemMainActivity
                activity.loadPanelItems(0)
                val toolAdapter = activity.colorAdapter
                val previousTool = toolAdapter.selectedIndex
                // Index 1 is selected in colorAdapter, and both the new row and the previously
                // selected row are refreshed so the old highlight clears. If the old index was
                // also 1, row 1 is notified twice.
                toolAdapter.selectedIndex = 1
                toolAdapter.notifyItemChanged(1)
                activity.colorAdapter.notifyItemChanged(previousTool)
                activity.refreshOverlayColors()
                val defaultColor = activity.defaultIndex
                val colorAdapter = activity.imageAdapter
                val previousColor = colorAdapter.selectedIndex
                // The same swap as above for imageAdapter, with defaultIndex as the new selection.
                colorAdapter.selectedIndex = defaultColor
                colorAdapter.notifyItemChanged(defaultColor)
                activity.imageAdapter.notifyItemChanged(previousColor)
                activity.resetImage()
                activity.setTextColorIndex(0)
                // opacityPercent is read as a percentage: 75 gives alpha 0.75.
                activity.backgroundView.alpha = activity.opacityPercent / 100.0f
                activity.switchPanel(4)
                // With a null root, the inflated view's XML layout parameters are not applied.
                val view = LayoutInflater.from(activity).inflate(2131558820, null, false)
                view.elevation = 8.0f
                val centerX = activity.container.width / 2.0f
                // The view is not measured yet, so its width and height are 0: x lands on the
                // container's center and y on its bottom edge. A 1080 px wide container gives x =
                // 540.
                view.x = centerX - view.width / 2.0f
                view.y = (activity.container.height - view.height).toFloat()
                activity.container.addView(view)
                // The PairTask with id 14 is queued on the new view and runs after this addView.
                view.post(PairTask(14, activity, view, false))
            }

            16 -> {
                // Job 16 delivers a LiveData value that was posted from another thread.
                dispatchingValue(target as LiveData<Any?>)
                Unit
            }

            17 -> {
                val manager = target as n_2
                manager.c.i(manager)
                Unit
            }

            18 -> {
                // Job 18 loops on the reference queue and passes each enqueued reference to
                // cleanupReference. It returns only on interrupt, so it occupies its thread for
                // good.
                val resources = target as ActiveResourceTracker
                while (true) {
                    try {
                        while (true) {
                            // Blocks until a reference is enqueued. An interrupt restores the flag
                            // and ends the loop.
                            resources.cleanupReference((resources.referenceQueue as ReferenceQueue<*>).remove() as b_2)
                        }
                    } catch (e: InterruptedException) {
                        // Restoring the interrupt flag lets the thread's owner still see the
                        // interrupt after this job returns.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            19 -> {
                (target as e0_2).a.C()
                Unit
            }

            20 -> {
                // Job 20 builds a ComponentName for the AppMeasurementService class in the
                // client's context and passes it to r1_2.l1 along with the client.
                val client = (target as q1_2).c
                val context = (client.b_3 as s0_2).a
                r1_2.l1(client, ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"))
            }

            21 -> {
                val client = ((target as PairTask).first as q1_2).c
                val executor = (client.b_3 as s0_2).v
                s0_2.f(executor)
                executor.c1(i1_2(client, 2))
            }

            22 -> {
                // Job 22 handles the app going to the background. It logs the event, stores true
                // in storage.G, and unless config.g1() holds, passes task.b to the timer. It then
                // logs the timestamp from task.a, may request a snapshot and, when enabled,
                // schedules a batch upload.
                val task = target as x1_2
                val app_dispatch = task.c.c as z1_2
                app_dispatch.S0()
                val service = app_dispatch.b_3 as s0_2
                val logger = service.u
                s0_2.f(logger)
                "Application going to the background".also { logger.z.a(it) }
                val storage = service.t
                s0_2.d(storage)
                storage.G.a(true)
                app_dispatch.S0()
                app_dispatch.e = true
                val config = service.i
                if (!config.g1()) {
                    val date = task.b
                    val timer = app_dispatch.i
                    timer.b(date, false, false)
                    (timer.c as y1_2).a()
                }
                val backgroundLogger = service.u
                s0_2.f(backgroundLogger)
                val d = backgroundLogger.y
                d.b(task.a, "Application backgrounded at: timestamp_millis")
                val o1 = service.B
                s0_2.e(o1)
                o1.S0()
                o1.T0()
                val uploaderService = o1.b_3 as s0_2
                val client = uploaderService.m()
                client.S0()
                client.T0()
                // skipped when the connected service reports a version below 242600
                var sendSnapshot = true
                if (client.f1()) {
                    val versionInfo = (client.b_3 as s0_2).x
                    s0_2.d(versionInfo)
                    if (versionInfo.Z1() < 242600) {
                        sendSnapshot = false
                    }
                }
                if (sendSnapshot) {
                    val snapshotClient = uploaderService.m()
                    snapshotClient.S0()
                    snapshotClient.T0()
                    val snapshot = snapshotClient.g1(true)
                    snapshotClient.j1(n1_2(snapshotClient, snapshot, 2))
                }
                if (config.f1(null, G_2.T0)) {
                    val versionInfo = service.x
                    s0_2.d(versionInfo)
                    val context = service.a
                    // The upload latency is 1000 ms when versionInfo.H1 holds for this package,
                    // otherwise the configured value read from G_2.E.
                    val timeToScheduleRunnable: Long = if (versionInfo.H1(context.packageName, config.d)) {
                        1000L
                    } else {
                        config.a1(context.packageName, G_2.E)
                    }
                    s0_2.f(backgroundLogger)
                    backgroundLogger.A.b(
                        timeToScheduleRunnable, "[sgtm] Scheduling batch upload with minimum latency in millis"
                    )
                    s0_2.c(service.J)
                    service.J.X0(timeToScheduleRunnable)
                }
            }

            23 -> {
                // Job 23 creates the upload components, assigns them to app and calls U0() on
                // those that have it. It then checks D against E, sets y to true, prepares the
                // store, deletes stale trigger rows and calls app.C().
                val app = target as O1

                app.u0().S0()
                app.w = j0_2(app)

                val measureEpochHelper = com.google.android.gms.measurement.internal.o_2(app)
                measureEpochHelper.U0()
                app.c = measureEpochHelper

                app.g0().e = Preconditions.checkNotNull(app.a)

                val workInformationViewModel = t1_2(app)
                workInformationViewModel.U0()
                app.u = workInformationViewModel

                val cViewModel = com.google.android.gms.measurement.internal.c_2(app)
                cViewModel.U0()
                app.f = cViewModel

                val d0 = d0_2(app, 1)
                d0.U0()
                app.t = d0

                val e1 = E1_2(app)
                e1.U0()
                app.e = e1
                app.d = e0_2(app)

                // When D differs from E, both values are logged as not all upload components
                // initialized, and setup continues anyway.
                if (app.D != app.E) {
                    app.A().i.c(
                        app.D,
                        "Not all upload components initialized",
                        app.E
                    )
                }

                // y is set to true only after every component above has been assigned.
                app.y.set(true)
                app.A().A.a("UploadController is now fully initialized")
                app.u0().S0()

                val store = app.c
                O1.J(store)
                store.k1()

                val cleanupStore = app.c
                O1.J(cleanupStore)
                cleanupStore.S0()
                cleanupStore.T0()

                if (cleanupStore.D1()) {
                    val maxAge = G_2.v0
                    // A max age of 0 turns the cleanup off.
                    if ((maxAge.a(null) as Long) != 0L) {
                        val storeService = cleanupStore.b_3 as s0_2
                        // Deletes trigger_uris rows whose timestamp lies more than maxAge ms from
                        // now, in either direction. With a max age of 86400000, rows 90000000 ms
                        // old or 90000000 ms ahead are both removed.
                        val K1 = cleanupStore.O1().delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(storeService.z.currentTimeMillis().toString(), maxAge.a(null).toString())
                        )
                        if (K1 > 0) {
                            val storeLogger = storeService.u
                            s0_2.f(storeLogger)
                            storeLogger.A.b(
                                K1,
                                "Deleted stale trigger uris. rowsDeleted"
                            )
                        }
                    }
                }

                // A stored 0 means no time has been recorded yet, so the current time is saved
                // once.
                if (app.u.u.a() == 0L) {
                    app.u.u.b(app.T().currentTimeMillis())
                }
                app.C()
                Unit
            }

            24 -> {
                // Job 24 registers a trigger only when apps.a2() returns 1; otherwise it logs that
                // the app is not eligible.
                val appExecutors = target as s0_2
                val apps = appExecutors.x
                s0_2.d(apps)

                apps.S0()
                if (apps.a2() == 1L) {
                    val uploader = appExecutors.B
                    s0_2.e(uploader)
                    uploader.S0()

                    val value = uploader.y
                    if (value != null) {
                        value.a()
                    }
                    s0_2.e(uploader)
                    val registration = O0_2(uploader, 3)
                    // Registration runs on a new thread, so this job returns without waiting for
                    // it.
                    Thread(registration).start()
                } else {
                    val logger = appExecutors.u
                    s0_2.f(logger)
                    logger.v.a("registerTrigger called but app not eligible")
                }
                Unit
            }

            25 -> {
                // Job 25 schedules service.J with the latency read from G_2.D.
                val service = (target as ServiceHolder).service as s0_2
                s0_2.c(service.J)
                service.J.X0(G_2.D.a(null) as Long)
            }

            26 -> {
                // Job 26 shows the soft keyboard for the view; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 1)
            }

            27 -> {
                // Job 27 rethrows the stored exception wrapped in a RuntimeException on whichever
                // thread runs this runnable.
                throw RuntimeException(target as Exception)
            }

            28 -> {
                // Job 28 is one frame of edge scrolling while an item is dragged. It measures how
                // far the item overshoots the visible area, scales that through the callback over
                // the elapsed scroll time, scrolls, lets the item move and re-posts itself.
                val type = target as DragTouchHelper
                if (type.selected != null) {

                    val time = System.currentTimeMillis()
                    // diff is the milliseconds since edge scrolling began. Long.MIN_VALUE marks
                    // that no edge scroll is running, which gives 0.
                    val diff: Long = if (type.dragScrollStartTime == Long.MIN_VALUE) 0 else time - type.dragScrollStartTime

                    val lm: RecyclerView.LayoutManager = type.recyclerView.layoutManager!!

                    if (type.tmpRect == null) {
                        type.tmpRect = Rect()
                    }
                    // the list sits inside this container, which is scrolled vertically instead of the list
                    val decorIgnoreContentView = type.scrollContainer

                    val scrollY = decorIgnoreContentView.scrollY
                    val height = decorIgnoreContentView.height
                    val decorIgnoreContentViewSize = type.selected.itemView

                    lm.calculateItemDecorationsForChild(decorIgnoreContentViewSize, type.tmpRect)

                    val dx = if (lm.canScrollHorizontally()) {
                        val scrollLocWithoutSwipeWidth = (type.selectedStartX + type.dX).toInt()
                        // dx is how far the item's left edge, decoration included, sits past the
                        // list's padded left edge; a negative value means it is past that edge.
                        var dx = scrollLocWithoutSwipeWidth - type.tmpRect.left - type.recyclerView.paddingLeft

                        if (type.dX < 0 && dx < 0) {
                            // dragged past the left edge: keep the negative overshoot
                        } else if (type.dX > 0) {
                            // Right overshoot: item left 900, width 200, decoration right 0 and a
                            // list 1080 wide with no padding give 900 + 200 + 0 - 1080 = 20 px.
                            val rightMainContentEdgeToViewCSS = scrollLocWithoutSwipeWidth + decorIgnoreContentViewSize.width + type.tmpRect.right - (type.recyclerView.width - type.recyclerView.paddingRight)
                            dx = if (rightMainContentEdgeToViewCSS > 0) rightMainContentEdgeToViewCSS else 0
                        } else {
                            dx = 0
                        }
                        dx
                    } else 0
                    val dy = if (lm.canScrollVertically()) {
                        val topMainContentEdgeToViewCSS = (type.selectedStartY + type.dY - scrollY).toInt()
                        // The bottom test uses dY plus bottomOffset instead of the item's start
                        // position.
                        val bottomMainContentEdgeToViewCSS = (type.dY + type.bottomOffset - scrollY).toInt()

                        var dy = topMainContentEdgeToViewCSS - type.tmpRect.top - type.recyclerView.paddingTop

                        if (type.dY < 0 && dy < 0) {
                            // dragged past the top edge: keep the negative overshoot
                        } else if (bottomMainContentEdgeToViewCSS > 0) {
                            // The bottom overshoot is measured against the container's height,
                            // because the container is what scrolls. For example, top 700, height
                            // 150, decoration 0 and a container 800 high give 50 px.
                            dy = topMainContentEdgeToViewCSS + decorIgnoreContentViewSize.height + type.tmpRect.bottom - (height - type.recyclerView.paddingBottom)
                            dy = if (dy > 0) dy else 0
                        } else {
                            dy = 0
                        }
                        dy
                    } else 0

                    val sx = if (dx != 0) {
                        type.recyclerView.width
                        type.callback.interpolateOutOfBoundsScroll(type.recyclerView, decorIgnoreContentViewSize.width, dx, diff)
                    } else 0
                    val sy = if (dy != 0) type.callback.interpolateOutOfBoundsScroll(type.recyclerView, decorIgnoreContentViewSize.height, dy, diff) else 0

                    // A vertical overshoot scrolls the outer container by 1.3 times the scaled
                    // amount, so sy 10 scrolls 13 px. A horizontal-only overshoot scrolls the list
                    // itself by sx.
                    if (sy != 0) {
                        if (type.dragScrollStartTime == Long.MIN_VALUE) {
                            type.dragScrollStartTime = time
                        }
                        decorIgnoreContentView.scrollBy(0, (sy * 1.3f).toInt())
                    } else if (sx == 0 && sy == 0) {

                        // With no overshoot on either axis, the start time is reset and the loop
                        // ends without re-posting.
                        type.dragScrollStartTime = Long.MIN_VALUE
                        return

                    } else {
                        if (type.dragScrollStartTime == Long.MIN_VALUE) {
                            type.dragScrollStartTime = time
                        }
                        type.recyclerView.scrollBy(sx, sy)
                    }

                    val pos = type.selected
                    if (pos != null) {
                        // The item can change position only after this frame's scroll.
                        type.moveIfNecessary(pos)
                    }
                    // Removing scrollRunnable before posting this runnable keeps a single frame
                    // pending.
                    type.recyclerView.removeCallbacks(type.scrollRunnable)
                    type.recyclerView.postOnAnimation(this)
                }
                Unit
            }

            else -> {
                // Every other id shows the reminder frequency dialog, but only if the activity
                // still has an application context.
                val activity = target as ReminderActivity
                if (activity.applicationContext != null) {
                    ReminderActivity.showFrequencyDialog(activity)
                }
            }
        }
    }

    /**
     * The pending value is taken under mDataLock and the slot is reset to liveDataNotSet. The
     * value is then set outside the lock, so a post that arrives meanwhile fills a fresh slot.
     */
    private fun dispatchingValue(f: LiveData<Any?>) {
        val f2: Any?
        synchronized(f.mDataLock) {
            f2 = f.mPendingData
            f.mPendingData = liveDataNotSet
        }
        f.setValue(f2)
    }
}
