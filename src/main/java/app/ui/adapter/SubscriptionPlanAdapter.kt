/*
 * Lists subscription plans, marking selected ones and featuring the primary plan in a coloured
 * card. submitPlans replaces the list, records the selected plan and rebinds every row; changing
 * hasBestOption needs a separate refresh. Each row's offer is bound through the view holder's
 * bindOffer, and tapping a row passes its plan to itemClick.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContentBinding
import app.lifetime.SubsPlansCallback
import app.model2.SubscriptionPlanModel
import com.bumptech.glide.e_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseAdapter2

class SubscriptionPlanAdapter(
    val itemClick: (SubscriptionPlanModel) -> Unit
) : BaseAdapter2<SubscriptionPlanViewHolder>() {

    val plans = mutableListOf<SubscriptionPlanModel>()
    var selectedPlan: SubscriptionPlanModel? = null

    var hasBestOption = false

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun getItemCount(): Int = plans.size

    /** Rebinds every row after plans, selectedPlan or hasBestOption changed. */
    fun refresh() = notifyDataSetChanged()

    /**
     * Shows [newPlans] with [selected] highlighted; while the free trial is chosen no plan is.
     * The rows always show the full price, so [showPricePerWeek] changes nothing here.
     */
    fun submitPlans(newPlans: List<SubscriptionPlanModel>, selected: SubscriptionPlanModel?, isFreeTestSelected: Boolean, showPricePerWeek: Boolean) {
        plans.clear()
        plans.addAll(newPlans)
        // Choosing the free trial clears the selected plan, so the primary card cannot be rebound
        // with its offer below.
        selectedPlan = if (isFreeTestSelected) null else selected
        refresh()
    }

    override fun onBindViewHolder(holder: SubscriptionPlanViewHolder, position: Int) {
        val plan = plans[position]
        val isPrimaryFeatured = plan.type == SubscriptionType.PRIMARY

        with(holder.binding) {
            container.visibility = if (isPrimaryFeatured) View.VISIBLE else View.GONE

            val params = secondary.layoutParams as ViewGroup.MarginLayoutParams
            // Every row but the last gets a bottom margin: none under the primary plan, and the
            // dimension resource otherwise. The last row's margin is left as it is.
            if (holder.adapterPosition != holder.adapter.plans.size - 1) {
                params.bottomMargin =
                    if (isPrimaryFeatured) 0 else holder.binding.root.context.resources.getDimensionPixelSize(
                        2131165765
                    )
                secondary.layoutParams = params
            }

            // Bound unhighlighted first; the branch below may bind it again.
            holder.bindOffer(plan.subscriptionOfferDetails, false, plan.type)

            // For example, a selected primary plan with hasBestOption set gets the coloured card
            // and is rebound, highlighted, with selectedPlan's offer; if selectedPlan is null only
            // the colour changes.
            if (plan.selected && holder.adapter.hasBestOption && isPrimaryFeatured) {
                container.setCardBackgroundColor(root.context.resources.getColor(2131100971))
                holder.adapter.selectedPlan?.subscriptionOfferDetails?.let {
                    holder.bindOffer(it, true, plan.type)
                }
            } else if (!holder.adapter.hasBestOption && isPrimaryFeatured) {
                container.setCardBackgroundColor(root.context.resources.getColor(2131100971))
            }

            // Chosen by the plan's own selected flag, not by selectedPlan.
            extra.background = if (plan.selected)
                e_2.x(root.context, 2131230972)
            else
                e_2.x(root.context, 2131230973)

            secondary.setOnClickListener {
                itemClick.invoke(plan)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionPlanViewHolder {
        val binding = ContentBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                2131558782,
                parent,
                false
            )
        )
        return SubscriptionPlanViewHolder(this, binding)
    }
}
