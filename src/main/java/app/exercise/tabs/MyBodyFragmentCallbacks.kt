/*
 * Routes several kinds of fragment events through one callback type, with branch choosing how p1
 * is cast and handled: a refresh flag (0), an intent to launch (1), the result of closing the
 * add/edit sheet (2), a new timeline list (3), a bottom sheet request (4), a loading flag (5) and,
 * for any other branch, the tutorial event. Branch 4 builds instances for branches 0 and 2 and
 * attaches them to the dialogs it opens. Closing the gallery therefore feeds branch 0, and closing
 * the edit sheet feeds branch 2. Branch 3 reads and resets the fragment's previousPosition and
 * isFirstLoad, and the edit sheet's input handler also clears previousPosition. Every cast is
 * unchecked, so a p1 of the wrong type makes the cast throw.
 */
package app.exercise.tabs

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing2.AppHelpers
import app.bmi2.MyBodyEditFragment
import app.bmi2.PhotoGalleryDialogFragment
import app.bodyinfo.BodyInfoEvent
import mybodyorigin.ClassOpenRegisterMyBodyAddEdit as BottomSheetScreen
import app.bmi.TimelineModel as BodyInfo
import app.ui.sheet.BottomSheetType
import app.tutorial.TutorialOverlayBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R
import image.storage.ImageUploadManager

class MyBodyFragmentCallbacks(
    val fragment: MyBodyFragment,
    val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val mustUpdate = p1 as Boolean
                // A false flag is ignored, so the register list is rebuilt only when the
                // dismissing dialog reports a change.
                if (mustUpdate) {
                    fragment.viewModel.buildRegisterList()
                }
            }
            1 -> {
                val intent = p1 as android.content.Intent
                fragment.activityLauncher.launch(intent)
            }
            2 -> {
                val success = p1 as Boolean
                // An unsuccessful close removes every image row that
                // getAllEmptyRegisterBodyInfoImage returns. Each row is deleted first from the
                // repository and then from storage, and the body infos are reloaded afterwards.
                if (!success) {
                    val vm = fragment.viewModel
                    val repo = vm.repository
                    val images = repo.dao.getAllEmptyRegisterBodyInfoImage()
                    for (img in images) {
                        repo.deleteBodyImage(img.id)
                        ImageUploadManager().deleteRegisterBodyImage(vm.context, img)
                    }
                    fragment.viewModel.loadBodyInfos()
                }
            }
            3 -> {
                val bodyInfos = p1 as List<BodyInfo>
                // A value of -1 means no position is saved. With more than two items it defaults
                // to the second-to-last index, for example 3 for a five-item list. With two or
                // fewer items it stays -1.
                if (fragment.previousPosition == -1 && bodyInfos.size > 2) {
                    fragment.previousPosition = bodyInfos.size - 2
                }
                // If the adapter is null, the items are not copied, but the position handling
                // below still runs.
                fragment.timelineAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(bodyInfos)
                    adapter.notifyDataSetChanged()
                }
                if (bodyInfos.size > 1) {
                    // The first load passes the position to l0 and clears isFirstLoad, and later
                    // loads pass it to o0. Both paths reset previousPosition to -1 so that the
                    // next list recomputes the default. Example: a first load of five items calls
                    // l0(3).
                    if (fragment.isFirstLoad) {
                        fragment.binding.recyclerView.l0(fragment.previousPosition)
                        fragment.previousPosition = -1
                        fragment.isFirstLoad = false
                    } else {
                        fragment.binding.recyclerView.o0(fragment.previousPosition)
                        fragment.previousPosition = -1
                    }
                } else {
                    // With zero or one item, 0 is passed no matter what is saved, and
                    // previousPosition is not reset here.
                    fragment.binding.recyclerView.l0(0)
                }
            }
            4 -> {
                // A null mode, or any mode other than the two below, throws
                // NoWhenBranchMatchedException.
                val mode = p1 as BottomSheetType?
                when (mode) {
                    BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET -> {
                        val vm = fragment.viewModel
                        PhotoGalleryDialogFragment().apply {
                            viewModel = vm
                            show(fragment.parentFragmentManager, "")
                            // The gallery shares this fragment's view model and reports its close
                            // to branch 0, which rebuilds the list when it receives true.
                            dismissCallback = MyBodyFragmentCallbacks(fragment, 0)
                        }
                    }
                    BottomSheetType.ADD_EDIT_BOTTOM_SHEET -> {
                        MyBodyEditFragment().apply {
                            arguments = Bundle().apply {
                                // The edit sheet is told which screen opened it through the
                                // "BUNDLE_ARGS" entry.
                                putSerializable("BUNDLE_ARGS", BottomSheetScreen.MY_BODY_FRAGMENT)
                            }
                            show(fragment.parentFragmentManager, "")
                            onDismissCallback = MyBodyFragmentCallbacks(fragment, 2)
                            // Clearing previousPosition makes the next list update in branch 3
                            // fall back to its default position.
                            inputHandler = { fragment.previousPosition = -1 }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val isLoading = p1 as Boolean
                with(fragment.binding) {
                    if(isLoading) {
                        progressIndicator.visibility = android.view.View.VISIBLE
                    }else{
                        progressIndicator.visibility = android.view.View.GONE
                    }
                }
            }
            else -> {
                val event = p1 as BodyInfoEvent
                // Events other than ShowTutorial throw, so this branch serves only the tutorial.
                if (event !is BodyInfoEvent.ShowTutorial) {
                    throw NoWhenBranchMatchedException()
                }
                // The preference is written before the overlay appears. The tutorial is therefore
                // not offered again, whether it is read or skipped, because showTutorialCoroutine
                // checks this same key.
                AppHelpers.saveBooleanPreference(fragment.viewModel.repository.context, "SHOW_MY_BODY_TUTORIAL", false)
                val binding = fragment.binding
                val anchorView = binding.tooltip

                // The overlay is anchored on binding.tooltip, with auto-dismiss and cancelable
                // both turned off. Closing it is wired here only through the skip button and the
                // card container.
                val tutorialOverlay = TutorialOverlayBuilder(fragment.requireContext())
                    .setAnchorView(anchorView)
                    .anchorPosition(80)
                    .setAutoDismiss(false)
                    .setCancelable(false)
                    .setRoundedCorners(true)
                    .setOverlayShapeMode(2)
                    .prepareSpotlight()
                    .setAnimated(true)
                    .setShowArrow(false)
                    .setRadius(40f)
                    .setTextColor(fragment.resources.getColor(R.color.black))
                    .setBackgroundColor(fragment.resources.getColor(R.color.black))
                    .build()

                // The title, description and button views are looked up inside the overlay's own
                // root, so these ids must exist in its layout.
                val _title: TextView = tutorialOverlay.getRoot().findViewById(R.id.tvTooltipTitle)
                val _description: TextView = tutorialOverlay.getRoot().findViewById(R.id.tvTooltipDescription)
                val _btnNext: TextView = tutorialOverlay.getRoot().findViewById(R.id.btnNext)
                val _btnSkip: TextView = tutorialOverlay.getRoot().findViewById(R.id.btnSkip)

                _title.text = fragment.getString(R.string.tutorial_my_body_title)
                _description.text = fragment.getString(R.string.tutorial_my_body_description)
                _btnSkip.text = fragment.getString(R.string.label_skip)
                _btnNext.text = fragment.getString(R.string.label_ok)

                _btnSkip.setOnClickListener {
                    tutorialOverlay.cancel()
                }

                val containerCards = tutorialOverlay.getRoot().findViewById<ConstraintLayout>(R.id.containerCards)

                // A tap anywhere on the card container closes the overlay the same way skip does.
                containerCards.setOnClickListener {
                    tutorialOverlay.cancel()
                }

                tutorialOverlay.show()
            }

        }
    }
}
