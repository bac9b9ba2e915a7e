/*
 * A no-argument function in which kind selects which of the activity's ViewModel sources is
 * returned: 0 gives the default factory, 1 the store, and any other value the default creation
 * extras.
 */
package news.adapter

import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity
import kotlin.jvm.internal.Lambda

class UpdateModuleViewModelLambda(
  val activity: UpdateModuleActivity,
  val kind: Int
) : Lambda<Any>(0), Function0<Any> {
  @Override
  public override fun invoke(): Any {
    when (kind) {
      0 -> {
          return activity.defaultViewModelProviderFactory
      }
      1 -> {
          return activity.viewModelStore
      }
      else -> {
          return activity.defaultViewModelCreationExtras
      }
    }
  }
}
