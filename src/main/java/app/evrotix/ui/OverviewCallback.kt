/*
 * Acts as one callback for the plan overview screen, and kind picks the behaviour: 0 runs the
 * activity's back handling, 1 treats the argument as a list of plans for the list adapter, and any
 * other value treats it as a single plan and refreshes the header. The argument is cast without a
 * type check, so the caller must pass the type that its kind expects.
 */
package app.evrotix.ui

import goals.GoalTagFormatter
import app.phase.CtaHeaderBindingImpl
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import kotlin.text.r_2

class OverviewCallback(val activity: EvroTixPlanOverviewActivity, val kind: Int) : Function1<Any?, Unit> {
  @Override
  public override fun invoke(p1: Any?) {
    when (kind) {
      // Back press
      0 -> {
          activity.handleBackPress()
      }

      // New list of custom workouts for the active adapter
      1 -> {
          @Suppress("UNCHECKED_CAST")
          val list = p1 as List<EvroTixPlan>
          // The flag's value at call time picks the adapter that gets the list, and the other
          // adapter keeps its previous items.
          if (activity.useAlternativeAdapter.value as Boolean) {
              activity.alternativeAdapter.apply {
                  // Clearing before adding replaces the contents instead of appending to them, and
                  // the full refresh redraws every row.
                  items.clear()
                  items.addAll(list)
                  notifyDataSetChanged()
              }
          } else {
              activity.adapter.apply {
                  items.clear()
                  items.addAll(list)
                  notifyDataSetChanged()
              }
          }
      }

      // Loaded plan: fill the header model and goal texts
      else -> {
          val plan = p1 as EvroTixPlan
          activity.evroTixModel.evroTixId = plan.id
          activity.evroTixModel.evroTixTitle = plan.name
          // One formatted subtitle feeds both the visible goal text and the model, so the two
          // always match.
          val subtitle = GoalTagFormatter.format(activity.applicationContext, plan.goalTagList)
          (activity.binding.header.goalText as MaterialTextView).text = subtitle
          activity.evroTixModel.evroTixSubtitle = subtitle
          val headerBinding = activity.binding as CtaHeaderBindingImpl
          headerBinding.mItem = activity.evroTixModel
          synchronized(headerBinding) {
              headerBinding.mDirtyFlags = headerBinding.mDirtyFlags or 1L
          }
          headerBinding.notifyItemChanged()
          headerBinding.rebindViews()
          val goalTagList = plan.goalTagList
          // The checks run in order and the first one that returns true decides the text. When
          // none matches, the muscle-growth text is shown, the same as for BUILD_MUSCLE.
          when {
              r_2.q(goalTagList, "BUILD_MUSCLE") -> {
                  activity.binding.tertiaryText.setText(R.string.text_muscle_growth)
              }
              r_2.q(goalTagList, "TONE_MUSCLE") -> {
                  activity.binding.tertiaryText.setText(R.string.text_fat_burning)
              }
              r_2.q(goalTagList, "LOSE_WEIGHT") -> {
                  activity.binding.tertiaryText.setText(R.string.text_weight_loss)
              }
              else -> {
                  activity.binding.tertiaryText.setText(R.string.text_muscle_growth)
              }
          }
      }
    }
  }
}
