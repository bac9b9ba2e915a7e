/*
 * One Handler subclass that does four jobs, picked by type. Type 0 ticks a CountdownTimer, type 1
 * delivers the queued local broadcasts of a BroadcastManager, and type 2 dismisses dialogs or
 * passes on their button clicks. Any other type finishes a ResultServiceConnection request. The
 * no-argument and target-and-type constructors bind to the calling thread's looper. The manager
 * constructor uses the looper it is given. Apart from type 2, each branch casts target to a fixed
 * class, so target and type must agree.
 */
package app.ui.timer

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import localbroadcast.BroadcastRecord
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import crashguard.CrashGuard
import localbroadcast.BroadcastManager
import localbroadcast.BroadcastReceiverRecord
import platformservice.ResultServiceConnection
import java.lang.ref.WeakReference

class TimerHandler : Handler {

    /**
     * 2 when built with no arguments, 1 for a broadcast manager, otherwise whatever the caller
     * passes.
     */
    var type = 0
    /**
     * Null for type 2 built with no arguments; for the dialog branch it must be a WeakReference to
     * the dialog.
     */
    var target: Any? = null

    constructor() {
        this.type = 2
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(manager: BroadcastManager, looper: Looper?) : super(looper) {
        type = 1
        target = manager
    }

    /**
     * Repeats until the pending queue is empty. Each pass copies and clears the queue under
     * manager.lock, then delivers outside the lock. A receiver can therefore queue new broadcasts
     * without deadlock, and those are picked up on the next pass.
     */
    private fun flushPendingBroadcasts(msg: Message) {
        // Any other what-code goes to the base Handler, which does nothing by default.
        if (msg.what != 1) {
            super.handleMessage(msg)
            return
        }

        // Deliver pending broadcast intents to their receivers
        val manager: BroadcastManager?

        manager = target as BroadcastManager

        while (true) {

            var size: Int
            lateinit var array: Array<BroadcastRecord?>
            var i: Int
            synchronized(manager.lock) {
                size = manager.pendingBroadcasts.size
                // A non-local return out of the inline synchronized block, which still releases
                // the lock and ends the whole flush.
                if (size <= 0) {
                    return
                }
                array = arrayOfNulls(size)
                manager.pendingBroadcasts.toArray(array)
                manager.pendingBroadcasts.clear()
                i = 0
            }
            while (i < size) {
                val broadcast = array[i]
                // Receivers are walked in list order, once per broadcast in the order the
                // broadcasts were queued.
                val receivers = broadcast!!.receivers as ArrayList<*>
                run {
                    var j = 0
                    val N = receivers.size
                    while (j < N) {
                        val rec = receivers[j] as BroadcastReceiverRecord
                        // Records flagged as removed receive nothing, even though they are still
                        // in the list.
                        if (!rec.removed) {
                            rec.receiver.onReceive(manager!!.context, broadcast.intent)
                        }
                        j++
                    }
                }
                i++
            }
        }
    }

    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> {
                // Locks the timer itself, so a concurrent startTimer or restart cannot change
                // stopTime or stopped halfway through a tick.
                synchronized(target as CountdownTimer) {
                    // A stopped timer drops this message and schedules no further ticks.
                    if ((target as CountdownTimer).stopped) {
                        return@handleMessage
                    }
                    val millisLeft = (target as CountdownTimer).stopTime - SystemClock.elapsedRealtime()
                    if (millisLeft <= 0) {
                        (target as CountdownTimer).onFinish()
                    } else {
                        val lastTickStart = SystemClock.elapsedRealtime()
                        with(target as CountdownTimer) {
                            // This is the timer's own type, not the handler's: only a
                            // CountdownView target is redrawn, and the statistics timer just
                            // waits.
                            when (type) {
                                0 -> (this.target as CountdownView).updateTime(millisLeft)
                                else -> Unit
                            }
                        }

                        // take into account user's onTick taking time to execute
                        val delay =
                            lastTickStart + (target as CountdownTimer).countdownInterval - SystemClock.elapsedRealtime()

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        var nextDelay = delay
                        // If updateTime took 2300 ms with a 1000 ms interval, the delay is -1300,
                        // then -300, then 700 after two additions.
                        while (nextDelay < 0) nextDelay += (target as CountdownTimer).countdownInterval
                        // Capped by the time left: with 400 ms remaining and a 970 ms delay, the
                        // next tick comes in 400 ms and reaches onFinish. maxOf keeps the delay
                        // from going negative.
                        sendMessageDelayed(
                            obtainMessage(CountdownTimer.MSG),
                            minOf(nextDelay, maxOf(0L, (target as CountdownTimer).stopTime - SystemClock.elapsedRealtime()))
                        )
                    }
                }
                ;return
            }
            1 -> {
                flushPendingBroadcasts(msg)
                return
            }
            2 -> {
                when (msg.what) {
                    // what 1 means dismiss: obj must be the dialog, and a null obj throws at the
                    // non-null assertion.
                    1 -> DialogInterface::class.java.cast(msg.obj)!!.dismiss()
                    // The Android button constants are negative, so they never collide with what
                    // 1; other what-codes are ignored.
                    DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE -> {
                        // obj holds the click listener, and the dialog comes from the weak target;
                        // once that dialog has been collected, onClick receives null.
                        DialogInterface.OnClickListener::class.java
                            .cast(msg.obj)!!
                            .onClick(
                                DialogInterface::class.java.cast(
                                    WeakReference::class.java.cast(target)!!.get()
                                ),
                                msg.what
                            )
                    }
                }
                ;return
            }

            else -> {
                // While CrashGuard flags this handler, messages are dropped rather than handled.
                if (CrashGuard.isCrashing(this)) {
                    return
                }
                try {
                    with(target as ResultServiceConnection) {
                        // Only replies whose what-code matches the connection's request code are
                        // handled; other messages are ignored, and the service stays bound.
                        if (msg.what == this.requestCode) {
                            val data = msg.data
                            // When the reply bundle holds the error-type key, the request finishes
                            // with null; otherwise it finishes with the whole bundle.
                            if (data.getString("com.facebook.platform.status.ERROR_TYPE") !=
                                null
                            ) {
                                finish(null)
                            } else {
                                finish(data)
                            }
                            try {
                                // Unbinds after each matched reply; unbindService throws
                                // IllegalArgumentException when the service is no longer bound,
                                // and that case is ignored.
                                context.unbindService(this)
                            } catch (e: IllegalArgumentException) {
                                // no op
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Any other failure is handed to CrashGuard instead of being thrown on the
                    // looper thread.
                    CrashGuard.reportCrash(this, t)
                }
            }
        }
    }
}
