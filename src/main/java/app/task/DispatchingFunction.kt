package app.task

import app.gallery.PhotoAdapter
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.ShapeUpdater
import app.lanvonia.WeightFragment
import app.workout.ui2.HistoricExercisesFragment
import app.workout3.HistoricExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument function reference whose invoke dispatches on caseIndex alone; each case casts
 * receiver to the type its reference names (the name and signature passed in are only
 * reflection metadata).
 */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /** The photo sheet's gallery click (case 18): the "+" cell picks a new photo, a tapped photo becomes the changed photo. */
    constructor(receiver: Any?, caseIndex: Int) : this(
        1,
        receiver,
        PhotoAdapter::class.java,
        "onItemClicked",
        "onItemClicked(Lcom/galdeVik/pedro/gymWorkoutPlan/commonModel/shareWorkout/PhotoItemModel;)V",
        0,
        caseIndex
    )

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            9 -> (receiver as WeightFragment).itemHistoryClicked(p1 as MyBodyInfo)
            18 -> (receiver as PhotoPickerSheet).let { sheet ->
                if ((p1 as PhotoItemModel).type == PhotoType.Add) sheet.pickPhotoAction?.invoke() else sheet.onChangeAction.invoke(p1)
            }
            19 -> (receiver as ShapeUpdater).onDismiss(p1 as PhotoItemModel?)
            20 -> (receiver as ShapeUpdater).onChange(p1 as PhotoItemModel)
            21 -> (receiver as ShapeUpdater).onSave(p1 as PhotoItemModel)
            22 -> (receiver as HistoricExercisesFragment).itemClicked(p1 as HistoricExerciseModel)
            23 -> (receiver as SubsPlansActivity).onLifetimeProductClicked(p1 as ProductDetails)
            24 -> (receiver as app.statistics.MuscleStatisticsFragment).onStatisticsClick(p1 as app.statistics.StatisticsModel)
            // A muscle group's "see all" (MultiClickListener kind 14 gives its id): its plans, as the tab's banners open theirs.
            25 -> (receiver as androidx.fragment.app.Fragment).let { app.discovery.CategoryOpenFunction(it, 1).invoke(it.requireView(), p1) }
            else -> throw IllegalStateException("No function reference case $caseIndex")
        }
        return Unit
    }
}
