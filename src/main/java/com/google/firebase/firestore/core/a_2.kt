package com.google.firebase.firestore.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.measurement.internal.u1_2
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

import io.grpc.internal.F_2
import io.grpc.internal.N1_2
import io.grpc.internal.i_2
import io.grpc.internal.j1_2

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

import app.di.AdInitListener
import callbacks.LiveDataObserver
import app.callbacks2.ReportFullyDrawnExecutor
import capture.SemanticsWrapper
import androidx.core.content.res.ResourcesCompat as DrawableLoader
import app.ui.AddWorkoutDetailsFragment
import dialog.ContentDialogFragment
import endicon.ClearableFieldController
import endicon.SearchFieldController
import errors.ErrorUtils
import app.freestyle.ui.FreestyleWorkoutFragment
import lifecycle.LifecycleCallbacks
import lifecycle.RecreateHelper
import app.listeners.TutorialStepClickListener
import app.muscle.ActionClickListener
import app.muscle.ImageLoadListener
import app.muscle.MuscleSelector
import app.exercise.tabs.NavigationClickListener
import app.exercise.ui.TimePickerDialog
import platform.NodeEntry
import platform.SnapshotEntry
import app.billing2.AppHelpers
import privacy.ViewFilter
import receiver.ApplySuggestionCoroutine
import receiver.ReceiverHandler
import receiver.ReceiverUtils
import crashguard.CrashGuard
import semantics.PropertyKeys
import sheet.SideSheetHolder
import tracking.ViewLayoutListener
import tracking.ViewLogger
import tracking.ViewTreeWalker
import app.tutorial.TutorialOverlayBuilder
import utils.HtmlTextUtils
import download.WorkoutUiUtils
import work.WorkItem

// Runs one of several deferred actions on the target, selected by kind.
class a_2(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * kind picks both the action and the type that target is cast to, so a mismatched pair throws
     * ClassCastException. Any kind outside 0 to 28, negatives included, falls to the last branch.
     */
    override fun run() {
        when (kind) {
            0 -> (target as ListenerRegistration).remove()

            1 -> TransactionRunner.b(target as TransactionRunner<*>)

            2 -> ForegroundNotifier.a(target as ForegroundNotifier)

            3 -> (target as FirebaseInstallations).id

            4 -> (target as MuscleSelector).loadMuscleImage()

            5 -> {
                val labelsView = (target as ImageLoadListener).owner
                if (labelsView.host != null && labelsView.image?.drawable != null) {
                    // Fit the drawable into the image view and position the labels over it.
                    var imageViewHeight = labelsView.image!!.measuredHeight
                    var imageViewWidth = labelsView.image!!.measuredWidth
                    val imageHeight = labelsView.image!!.drawable.intrinsicHeight
                    val imageWidth = labelsView.image!!.drawable.intrinsicWidth
                    // The ratios are compared by cross-multiplying, so no fraction is dropped.
                    // For a view of height 1000 and width 800 over a 500x500 drawable, width is the
                    // limit, so height becomes 500 * 800 / 500 = 800. With a 700x600 view, the
                    // else branch likewise sets height to 600.
                    if (imageViewHeight.toLong() * imageWidth < imageViewWidth.toLong() * imageHeight) {
                        imageViewWidth = imageWidth * imageViewHeight / imageHeight
                    } else {
                        imageViewHeight = imageHeight * imageViewWidth / imageWidth
                    }
                    // This centers the scaled image in the container. With an 800-wide container
                    // and a 1000-wide image it is -100, so the offset can be negative.
                    val leftMargin = (labelsView.container.measuredWidth - imageViewWidth) / 2
                    val topMargin = (labelsView.container.measuredHeight - imageViewHeight) / 2
                    // This is 7dp in pixels, for example 14 at density 2.0. It is subtracted from
                    // every label offset below.
                    val circleRadius = if (labelsView.host == null) 0 else TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        7f,
                        labelsView.host!!.resources.displayMetrics
                    ).toInt()
                    // addView throws IllegalStateException for a view that already has a parent.
                    // These pooled labels are added again on every run, so the container is
                    // cleared first.
                    labelsView.clearViews()
                    val label = labelsView.labels[0] as TextView
                    val params = labelsView.labelParams[0] as FrameLayout.LayoutParams
                    label.text = labelsView.host!!.getString(2132017182)
                    label.maxLines = 1
                    label.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232891, null)
                    // The layout gravity decides which vertical margin applies: BOTTOM labels are
                    // placed by bottomMargin, TOP labels by topMargin.
                    params.gravity = Gravity.BOTTOM
                    val width = imageViewWidth.toFloat()
                    val radius = circleRadius.toFloat()
                    // Each offset is a fraction of the scaled image, minus the radius, plus the
                    // centering margin. At width 1000, radius 14 and leftMargin 0 this gives 710 -
                    // 14 = 696.
                    params.rightMargin = (0.71f * width - radius).toInt() + leftMargin
                    val height = imageViewHeight.toFloat()
                    params.bottomMargin = (0.74f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label, params)
                    // The number identifies the tapped region. Case 5 uses 13 to 18 and 0 to 3,
                    // and case 6 uses 4 to 11, so the two layouts never share a number.
                    label.setOnClickListener(ActionClickListener(labelsView, 13))
                    val label1 = labelsView.labels[1] as TextView
                    val params1 = labelsView.labelParams[1] as FrameLayout.LayoutParams
                    label1.text = labelsView.host!!.getString(2132017160)
                    label1.maxLines = 1
                    label1.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232891, null)
                    label1.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232890, null)
                    params1.gravity = Gravity.BOTTOM
                    params1.rightMargin = (0.754f * width - radius).toInt() + leftMargin
                    params1.bottomMargin = (0.616f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label1, params1)
                    label1.setOnClickListener(ActionClickListener(labelsView, 14))
                    val label2 = labelsView.labels[2] as TextView
                    val params2 = labelsView.labelParams[2] as FrameLayout.LayoutParams
                    label2.text = labelsView.host!!.getString(2132017180)
                    label2.maxLines = 1
                    label2.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232889, null)
                    params2.gravity = Gravity.TOP
                    params2.rightMargin = (0.607f * width - radius).toInt() + leftMargin
                    params2.topMargin = (0.442f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label2, params2)
                    label2.setOnClickListener(ActionClickListener(labelsView, 15))
                    val label3 = labelsView.labels[3] as TextView
                    val params3 = labelsView.labelParams[3] as FrameLayout.LayoutParams
                    label3.text = labelsView.host!!.getString(2132017188)
                    label3.maxLines = 1
                    label3.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232889, null)
                    params3.gravity = Gravity.TOP
                    params3.rightMargin = (0.63f * width - radius).toInt() + leftMargin
                    params3.topMargin = (0.756f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label3, params3)
                    label3.setOnClickListener(ActionClickListener(labelsView, 16))
                    val label4 = labelsView.labels[4] as TextView
                    val params4 = labelsView.labelParams[4] as FrameLayout.LayoutParams
                    label4.text = labelsView.host!!.getString(2132017155)
                    label4.maxLines = 1
                    label4.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232889, null)
                    params4.gravity = Gravity.TOP
                    params4.rightMargin = (0.668f * width - radius).toInt() + leftMargin
                    params4.topMargin = (0.598f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label4, params4)
                    label4.setOnClickListener(ActionClickListener(labelsView, 17))
                    val label5 = labelsView.labels[5] as TextView
                    val params5 = labelsView.labelParams[5] as FrameLayout.LayoutParams
                    label5.text = labelsView.host!!.getString(2132017185)
                    label5.maxLines = 1
                    label5.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232888, null)
                    // This aligns the text inside the label, while params5.gravity places the
                    // label itself in the container.
                    label5.gravity = Gravity.END
                    params5.gravity = Gravity.BOTTOM
                    params5.leftMargin = (0.57f * width - radius).toInt() + leftMargin
                    params5.bottomMargin = (0.72f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label5, params5)
                    label5.setOnClickListener(ActionClickListener(labelsView, 18))
                    val label6 = labelsView.labels[6] as TextView
                    val params6 = labelsView.labelParams[6] as FrameLayout.LayoutParams
                    label6.text = labelsView.host!!.getString(2132017157)
                    label6.maxLines = 1
                    label6.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232886, null)
                    label6.gravity = Gravity.END
                    params6.gravity = Gravity.TOP
                    params6.leftMargin = (0.748f * width - radius).toInt() + leftMargin
                    params6.topMargin = (0.49f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label6, params6)
                    label6.setOnClickListener(ActionClickListener(labelsView, 0))
                    val label7 = labelsView.labels[7] as TextView
                    val params7 = labelsView.labelParams[7] as FrameLayout.LayoutParams
                    label7.text = labelsView.host!!.getString(2132017154)
                    label7.maxLines = 1
                    label7.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232888, null)
                    label7.gravity = Gravity.END
                    params7.gravity = Gravity.BOTTOM
                    params7.leftMargin = (0.5f * width - radius).toInt() + leftMargin
                    params7.bottomMargin = (0.575f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label7, params7)
                    label7.setOnClickListener(ActionClickListener(labelsView, 1))
                    val label8 = labelsView.labels[8] as TextView
                    val params8 = labelsView.labelParams[8] as FrameLayout.LayoutParams
                    label8.text = labelsView.host!!.getString(2132017156)
                    label8.maxLines = 1
                    label8.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232886, null)
                    label8.gravity = Gravity.END
                    params8.gravity = Gravity.TOP
                    params8.leftMargin = (0.534f * width - radius).toInt() + leftMargin
                    params8.topMargin = (0.642f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label8, params8)
                    label8.setOnClickListener(ActionClickListener(labelsView, 2))
                    val label9 = labelsView.labels[9] as TextView
                    val params9 = labelsView.labelParams[9] as FrameLayout.LayoutParams
                    label9.text = labelsView.host!!.getString(2132017163)
                    label9.maxLines = 1
                    label9.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232885, null)
                    label9.gravity = Gravity.END
                    params9.gravity = Gravity.BOTTOM
                    params9.leftMargin = (width * 0.745f - radius).toInt() + leftMargin
                    params9.bottomMargin = (height * 0.2f - radius).toInt() + topMargin
                    labelsView.container.addView(label9, params9)
                    label9.setOnClickListener(ActionClickListener(labelsView, 3))
                }
            }

            6 -> {
                val labelsView = (target as ImageLoadListener).owner
                if (labelsView.host != null && labelsView.image?.drawable != null) {
                    // Fit the drawable into the image view and position the labels over it.
                    var imageViewHeight = labelsView.image!!.measuredHeight
                    var imageViewWidth = labelsView.image!!.measuredWidth
                    val imageHeight = labelsView.image!!.drawable.intrinsicHeight
                    val imageWidth = labelsView.image!!.drawable.intrinsicWidth
                    if (imageViewHeight.toLong() * imageWidth < imageViewWidth.toLong() * imageHeight) {
                        imageViewWidth = imageWidth * imageViewHeight / imageHeight
                    } else {
                        imageViewHeight = imageHeight * imageViewWidth / imageWidth
                    }
                    val leftMargin = (labelsView.container.measuredWidth - imageViewWidth) / 2
                    val topMargin = (labelsView.container.measuredHeight - imageViewHeight) / 2
                    val circleRadius = if (labelsView.host == null) 0 else TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        7f,
                        labelsView.host!!.resources.displayMetrics
                    ).toInt()
                    labelsView.clearViews()
                    val label = labelsView.labels[0] as TextView
                    val params = labelsView.labelParams[0] as FrameLayout.LayoutParams
                    label.text = labelsView.host!!.getString(2132017199)
                    label.maxLines = 1
                    label.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232891, null)
                    params.gravity = Gravity.BOTTOM
                    val width = imageViewWidth.toFloat()
                    val radius = circleRadius.toFloat()
                    params.rightMargin = (0.708f * width - radius).toInt() + leftMargin
                    val height = imageViewHeight.toFloat()
                    params.bottomMargin = (0.625f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label, params)
                    label.setOnClickListener(ActionClickListener(labelsView, 4))
                    val label1 = labelsView.labels[1] as TextView
                    val params1 = labelsView.labelParams[1] as FrameLayout.LayoutParams
                    label1.text = labelsView.host!!.getString(2132017177)
                    label1.maxLines = 1
                    label1.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232890, null)
                    params1.gravity = Gravity.BOTTOM
                    params1.rightMargin = (0.5f * width - radius).toInt() + leftMargin
                    params1.bottomMargin = (0.521f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label1, params1)
                    label1.setOnClickListener(ActionClickListener(labelsView, 5))
                    val label2 = labelsView.labels[2] as TextView
                    val params2 = labelsView.labelParams[2] as FrameLayout.LayoutParams
                    label2.text = labelsView.host!!.getString(2132017172)
                    label2.maxLines = 1
                    label2.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232889, null)
                    params2.gravity = Gravity.TOP
                    params2.rightMargin = (0.598f * width - radius).toInt() + leftMargin
                    params2.topMargin = (0.691f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label2, params2)
                    label2.setOnClickListener(ActionClickListener(labelsView, 6))
                    val label3 = labelsView.labels[3] as TextView
                    val params3 = labelsView.labelParams[3] as FrameLayout.LayoutParams
                    label3.text = labelsView.host!!.getString(2132017183)
                    label3.maxLines = 1
                    label3.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232891, null)
                    params3.gravity = Gravity.BOTTOM
                    params3.rightMargin = (0.632f * width - radius).toInt() + leftMargin
                    params3.bottomMargin = (0.086f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label3, params3)
                    label3.setOnClickListener(ActionClickListener(labelsView, 7))
                    // Case 6 fills slots 0, 1, 2, 3, 7, 5, 6 and 9; slots 4 and 8 are not added
                    // here.
                    val label4 = labelsView.labels[7] as TextView
                    val params4 = labelsView.labelParams[7] as FrameLayout.LayoutParams
                    label4.text = labelsView.host!!.getString(2132017197)
                    label4.maxLines = 1
                    label4.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232886, null)
                    label4.gravity = Gravity.END
                    params4.gravity = Gravity.TOP
                    params4.leftMargin = (0.571f * width - radius).toInt() + leftMargin
                    params4.topMargin = (0.232f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label4, params4)
                    label4.setOnClickListener(ActionClickListener(labelsView, 8))
                    val label5 = labelsView.labels[5] as TextView
                    val params5 = labelsView.labelParams[5] as FrameLayout.LayoutParams
                    label5.text = labelsView.host!!.getString(2132017167)
                    label5.maxLines = 1
                    label5.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232886, null)
                    label5.gravity = Gravity.END
                    params5.gravity = Gravity.TOP
                    params5.leftMargin = (0.605f * width - radius).toInt() + leftMargin
                    params5.topMargin = (0.375f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label5, params5)
                    label5.setOnClickListener(ActionClickListener(labelsView, 9))
                    val label6 = labelsView.labels[6] as TextView
                    val params6 = labelsView.labelParams[6] as FrameLayout.LayoutParams
                    label6.text = labelsView.host!!.getString(2132017169)
                    label6.maxLines = 1
                    label6.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232886, null)
                    label6.gravity = Gravity.END
                    params6.gravity = Gravity.TOP
                    params6.leftMargin = (0.569f * width - radius).toInt() + leftMargin
                    params6.topMargin = (0.558f * height - radius).toInt() + topMargin
                    labelsView.container.addView(label6, params6)
                    label6.setOnClickListener(ActionClickListener(labelsView, 10))
                    val label7 = labelsView.labels[9] as TextView
                    val params7 = labelsView.labelParams[9] as FrameLayout.LayoutParams
                    label7.text = labelsView.host!!.getString(2132017163)
                    label7.maxLines = 1
                    label7.background = DrawableLoader.getDrawable(labelsView.host!!.resources, 2131232885, null)
                    label7.gravity = Gravity.END
                    params7.gravity = Gravity.BOTTOM
                    params7.leftMargin = (width * 0.745f - radius).toInt() + leftMargin
                    params7.bottomMargin = (height * 0.27f - radius).toInt() + topMargin
                    labelsView.container.addView(label7, params7)
                    label7.setOnClickListener(ActionClickListener(labelsView, 11))
                }
            }

            7 -> {
                val scrollView = (target as AddWorkoutDetailsFragment).binding.scrollView as NestedScrollView
                // This passes the first child's bottom edge, which is the full content height. The
                // scroll view must already have a child.
                scrollView.v(scrollView.getChildAt(0).bottom)
            }

            8 -> {
                val executor = target as ReportFullyDrawnExecutor
                val pending = executor.pendingRunnable
                if (pending != null) {
                    pending.run()
                    // This is cleared only after a normal run. If the runnable throws, it stays
                    // set and runs again on the next call.
                    executor.pendingRunnable = null
                }
            }

            9 -> LiveDataObserver.dispatch(target as LiveDataObserver)

            10 -> (target as RetrospectiveActivity).loadRetrospective()

            11 -> {
                val activity = target as ShareWorkoutActivity
                // Finishing and then starting the same intent rebuilds the screen with its
                // original extras.
                activity.finish()
                activity.startActivity(activity.intent)
            }

            12 -> {
                (target as SemanticsWrapper).apply {
                    // While disabled nothing is diffed or stored, so the previous snapshot stays
                    // as it was until the next enabled run.
                    if (isEnabled()) {
                        val root = view
                        // Measure and layout run before the tree is read, so every node compared
                        // below comes from the same pass.
                        root.measureAndLayout(true)
                        sendSemanticsChanges(root.semanticsOwner.rootNode(), previousSemanticsRoot)
                        updateSemanticsCopy(root.semanticsOwner.rootNode(), previousSemanticsRoot)
                        val current = currentSemanticsNodes()

                        val keys = current.keys
                        val values = current.metadata
                        val previousNodes = previousSemanticsNodes

                        // Walk the occupied slots of the map's metadata, eight per group.
                        var i = 0
                        // The metadata array holds one group beyond the last real one, hence size
                        // - 2. A 3-long array gives lastIdx 1, so groups 0 and 1 are walked.
                        val lastIdx = values.size - 2
                        if (lastIdx >= 0) {
                            while (true) {
                                var value = values[i]
                                // Per byte, the mask keeps the top bit only when that byte has its
                                // top bit set and its lowest bit clear. When every byte qualifies,
                                // the group holds no occupied slot and is skipped without reading
                                // any of its eight keys.
                                if ((value.inv() shl 7) and value and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group yields 8 slots except the last, which yields 7.
                                    // For i == lastIdx, (0).inv() is -1 and ushr 31 gives 1. For
                                    // any earlier i, i - lastIdx is negative, its inverse is
                                    // non-negative, and the shift gives 0.
                                    val bitShift = 8 - (i - lastIdx).inv().ushr(31)
                                    for (j in 0 until bitShift) {
                                        // A byte below 128 has its top bit clear, which marks an
                                        // occupied slot. The slot index is group * 8 + j, so group
                                        // 2, byte 3 is slot 19.
                                        if ((value and 0xffL) < 128L) {
                                            val expectedKey = keys[(i shl 3) + j]
                                            val oldEntry = previousNodes.get(expectedKey)
                                            val newEntry = current.get(expectedKey)
                                            val newNode = newEntry?.node
                                                ?: ErrorUtils.throwNoSuchElement("no value for specified key")
                                            val newNodeInfo = newNode.id
                                            val newNodeProps = newNode.config
                                            // A node missing from the previous snapshot reports
                                            // its first text value without comparing. With no list
                                            // the value is null, and null.toString() sends the
                                            // string "null".
                                            if (oldEntry == null) {
                                                for (entry in newNodeProps) {
                                                    if (entry.key == PropertyKeys.key) {
                                                        val list = HtmlTextUtils.getOrNull(newNodeProps, PropertyKeys.key) as List<*>?
                                                        val newPropValue = if (list != null) list.firstOrNull() else null
                                                        notifyTextChanged(newNodeInfo, newPropValue.toString())
                                                    }
                                                }
                                            } else {
                                                for (entry in newNodeProps) {
                                                    if (entry.key == PropertyKeys.key) {
                                                        val oldList = HtmlTextUtils.getOrNull(oldEntry.config, PropertyKeys.key) as List<*>?
                                                        val oldPropValue = if (oldList != null) oldList.firstOrNull() else null
                                                        val newList = HtmlTextUtils.getOrNull(newNodeProps, PropertyKeys.key) as List<*>?
                                                        val newPropValue = if (newList != null) newList.firstOrNull() else null
                                                        // An existing node notifies only when its first
                                                        // value differs by equals. Repeated passes over an
                                                        // unchanged tree therefore send nothing.
                                                        if (oldPropValue != newPropValue) {
                                                            notifyTextChanged(newNodeInfo, newPropValue.toString())
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // This moves the next slot's byte into the low 8 bits. It
                                        // has to run for skipped slots too, or later slots would
                                        // test the wrong byte.
                                        value = value shr 8
                                    }
                                    // Only the last group has fewer than eight slots, so this ends
                                    // the walk right after it.
                                    if (bitShift != 8) break
                                }
                                if (i != lastIdx) i++ else break
                            }
                        }

                        // The diff above reads previousNodes, so it must finish before this clear.
                        // The map is then rebuilt from the current nodes for the next run.
                        previousNodes.clear()
                        val current2 = currentSemanticsNodes()
                        val nodeKeys = current2.keys
                        val nodeValues = current2.values
                        val bits2 = current2.metadata
                        var i2 = 0
                        val lastIdx2 = bits2.size - 2
                        if (lastIdx2 >= 0) {
                            while (true) {
                                var value2 = bits2[i2]
                                if ((value2.inv() shl 7) and value2 and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    val bitShift2 = 8 - (i2 - lastIdx2).inv().ushr(31)
                                    for (j2 in 0..7) {
                                        if (j2 >= bitShift2) break
                                        if ((value2 and 0xffL) < 128L) {
                                            val arrayIndex2 = (i2 shl 3) + j2
                                            val key2 = nodeKeys[arrayIndex2]
                                            val node = nodeValues[arrayIndex2] as NodeEntry
                                            // Each stored entry pairs the node with the node map
                                            // as it is at this moment.
                                            previousNodes.set(key2, SnapshotEntry(node.node, currentSemanticsNodes()))
                                        }
                                        value2 = value2 shr 8
                                    }
                                    if (bitShift2 != 8) break
                                }
                                if (i2 == lastIdx2) break else i2++
                            }
                        }
                        // The root snapshot and the flag are updated only after both passes. If
                        // either pass throws, checkingForChanges keeps its old value.
                        previousSemanticsRoot = SnapshotEntry(root.semanticsOwner.rootNode(), currentSemanticsNodes())
                        checkingForChanges = false
                    }
                }
            }

            13 -> {
                (target as ViewLayoutListener).apply {
                    // Once CrashGuard marks this class as crashing, the whole scan is skipped.
                    if (!CrashGuard.isObjectCrashing(ViewLayoutListener::class.java)) {
                        try {
                            // The inner catch silently swallows ordinary exceptions. Only other
                            // throwables, such as Errors, reach CrashGuard.
                            try {
                                val rootView = WorkoutUiUtils.getRootView(activityReference.get())
                                val currentActivity = activityReference.get()
                                if (rootView == null || currentActivity == null) return
                                val viewArrayList = ViewTreeWalker.getClickableViews(rootView)
                                for (view in viewArrayList as ArrayList<View>) {
                                    if (ViewFilter.isSensitive(view)) continue
                                    val viewTag = ViewTreeWalker.getTextOfView(view)
                                    // Only views whose text is 1 to 300 characters long get a
                                    // listener; empty or longer text is ignored.
                                    if (viewTag.length > 0) {
                                        if (viewTag.length <= 300) {
                                            val currentActivityName = currentActivity.localClassName
                                            ViewLogger.attachListener(view, rootView, currentActivityName)
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        } catch (throwable: Throwable) {
                            CrashGuard.handleThrowable(ViewLayoutListener::class.java, throwable)
                        }
                    }
                }
            }

            14 -> {
                (target as TimePickerDialog).apply {
                    // Empty or non-numeric minutes count as 0, so focus goes to seconds unless
                    // minutes is positive.
                    val quantity = if ((binding.minutesInput.text?.toString()?.toIntOrNull() ?: 0) > 0) {
                        binding.minutesInput
                    } else {
                        binding.secondsInput
                    }
                    quantity.requestFocus()
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 1 is InputMethodManager.SHOW_IMPLICIT.
                    imm.showSoftInput(quantity, 1)
                }
            }

            15 -> {
                (target as i_2).apply {
                    val executionContext = d
                    if (executionContext != null) {
                        val workItem = executionContext.runnable as WorkItem
                        // Work that is already cancelled or started is left alone. c is cleared in
                        // every case.
                        if (!workItem.cancelled && !workItem.started) {
                            executionContext.cancel()
                        }
                    }
                    c = null
                }
            }

            16 -> (target as j1_2).e()

            17 -> {
                val task = (target as N1_2).b
                task.e.a(F_2(task, 10))
            }

            18 -> {
                with(target as ApplicationClass) {
                    try {
                        // Failures are logged and not rethrown, so app start continues without
                        // ads. The logged message may be null.
                        MobileAds.initialize(applicationContext, AdInitListener())
                    } catch (e: Exception) {
                        com.google.android.gms.internal.ads.a_2.q("Erro ao inicializar MobileAds: ", e.message, "AppInit")
                    }
                }
            }

            19 -> {
                val activity = target as Activity
                // A finishing activity is never recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 on, recreate() is used directly.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Relaunch through the activity thread; any failure falls back to recreate().
                        val relaunched = run relaunch@{
                            // On API 26 and 27 the relaunch goes through the reflected method,
                            // which must be present. Other levels below 28 call recreate() inside
                            // the same setup.
                            val needsRelaunch = sdkInt == 26 || sdkInt == 27
                            val relaunchMethod = RecreateHelper.requestRelaunchMethod
                            if (needsRelaunch && relaunchMethod == null) return@relaunch false
                            // If neither stop method was resolved, the reflective path is
                            // abandoned and plain recreate() runs below.
                            if (RecreateHelper.performStopMethod == null && RecreateHelper.legacyPerformStopMethod == null) {
                                return@relaunch false
                            }
                            try {
                                val token = RecreateHelper.tokenField.get(activity) ?: return@relaunch false
                                val activityThread = RecreateHelper.mainThreadField.get(activity) ?: return@relaunch false
                                val application = activity.application
                                val callbacks = LifecycleCallbacks(activity)
                                // The callbacks are registered before the relaunch. The post in
                                // finally is queued even when the relaunch call throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = RecreateHelper.mainHandler
                                handler.post(u1_2(4, callbacks, token))
                                try {
                                    if (needsRelaunch) {
                                        // The !! holds because needsRelaunch with a null method
                                        // already returned false above.
                                        relaunchMethod!!.invoke(
                                            activityThread, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(u1_2(5, application, callbacks))
                                }
                                true
                            } catch (e: Throwable) {
                                false
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }

            20 -> ReceiverHandler.handlePending(target as ReceiverHandler)

            21 -> {
                with(target as ApplySuggestionCoroutine) {
                    // The availability result reaches callback on whichever thread runs this
                    // runnable.
                    val result = ReceiverUtils.isAvailable(receiverHandler)
                    callback.onResult(result)
                }
            }

            22 -> {
                (target as SideSheetHolder).apply {
                    // This is reset first, so the flag is false whichever branch runs, including
                    // when neither does.
                    settlingPosted = false
                    val sideSheet = behavior
                    val dragHelper = sideSheet.i
                    // While the drag helper still reports movement, settleTo is called again with
                    // the same targetState.
                    if (dragHelper != null && dragHelper.continueSettling()) settleTo(targetState)
                    else if (sideSheet.h == 2) sideSheet.s(targetState)
                }
            }

            23 -> (target as SearchFieldController).animateIcon(true)

            24 -> {
                with(target as ClearableFieldController) {
                    // The end icon's checked state follows whether the popup is open right now,
                    // and the same value is kept in wasPopupShowing.
                    val filterMenuShowing = autoCompleteView.isPopupShowing
                    setEndIconChecked(filterMenuShowing)
                    wasPopupShowing = filterMenuShowing
                }
            }

            25 -> {
                with(target as FreestyleWorkoutActivity) {
                    binding.footerView.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    viewModel.loadData()
                }
            }

            26 -> {
                with(target as FreestyleWorkoutFragment) {
                    binding!!.sectionFour.visibility = View.GONE
                    (binding!!.progressView as ProgressBar).visibility = View.GONE
                    viewModel.loadData()
                }
            }

            27 -> {
                (target as WorkoutAssistantActivity).run {
                    // The flag is written before the overlay is built, so the tutorial is not
                    // offered again even if building or showing it fails.
                    AppHelpers.saveBooleanPreference(
                        application,
                        "SHOW_RUNNING_WORKOUT_TUTORIAL",
                        false
                    )
                    val tutorialView = findViewById<View>(R.id.goal_setter)
                    // The cast requires goal_setter's params to be MarginLayoutParams; any other
                    // type throws ClassCastException.
                    tutorialView.layoutParams = tutorialView.layoutParams as ViewGroup.MarginLayoutParams
                    TutorialOverlayBuilder(this).apply {
                        anchorView = tutorialView
                        gravity = Gravity.BOTTOM
                        // Touches inside or outside do not dismiss the overlay, which leaves the
                        // start and finish listeners as the only way to act on it.
                        dismissOnOutsideTouch = false
                        dismissOnInsideTouch = false
                        animated = true
                        arrowDirection = 2
                        useDefaultStyle()
                        focusable = true
                        modal = false
                        padding = 40f
                        backgroundColor = this@run.resources.getColor(R.color.headerLabelColor)
                        arrowColor = this@run.resources.getColor(R.color.headerLabelColor)
                        build().apply {
                            val tutorialTitle = contentView.findViewById<TextView>(R.id.title)
                            val tutorialRunning = contentView.findViewById<TextView>(R.id.running)
                            val tutorialRunningInfo = contentView.findViewById<TextView>(R.id.running_info)
                            val start = contentView.findViewById<TextView>(R.id.start)
                            tutorialTitle.text = this@run.getString(R.string.your_workout_is_saved)
                            tutorialRunning.text = this@run.getString(R.string.begin_your_exercise)
                            tutorialRunningInfo.text = this@run.getString(R.string.begin_your_exercise_message)
                            start.text = this@run.getString(R.string.finish)
                            contentView.findViewById<View>(R.id.start).setOnClickListener(NavigationClickListener(this, 20))
                            contentView.findViewById<View>(R.id.finish)
                                .setOnClickListener(TutorialStepClickListener(this@run, this, 1))
                            show()
                        }
                    }
                }
            }

            // Slides the layout back to translationX 0 over 50 ms.
            28 -> (target as ConstraintLayout).animate().translationX(0f).setDuration(50).start()

            else -> (target as ContentDialogFragment).loadContent()
        }
    }
}
