/*
 * Drives a subscription-plan picker by matching billing product details against offer and fallback
 * models. The matches yield one offer plan and a list of plans, which are published through a
 * UI-state LiveData. Purchase, toggle, error and dismiss actions go out as one-shot events.
 * loadTestimonials must run first, because every later update copies the existing state and does
 * nothing while that state is null.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel
import livedata.SingleLiveEvent
import app.model2.SubscriptionPlanModel
import repository.TestimonialRepository
import uistate.SubsPlansUiState

class SubsPlansViewModel(private val testimonialRepository: TestimonialRepository) :
    ViewModel() {

    private val _uiState = MutableLiveData<SubsPlansUiState>()
    private val uiStateLiveData :LiveData<SubsPlansUiState> = _uiState

    private val events = SingleLiveEvent<LoginEvent>()
    private val eventsLiveData = events

    /**
     * Offer models are matched by offer id to build the offer plan, and fallback models are
     * matched by base plan id to fill plans. Both must be filled before handleProductDetails, or
     * it matches nothing.
     */
    val fallbackModels: ArrayList<SubscriptionsModel> = arrayListOf()
    val offerModels: ArrayList<SubscriptionsModel> = arrayListOf()
    val plans: ArrayList<SubscriptionPlanModel> = arrayListOf()


    /**
     * Offer plan built by handleProductDetails; it is bought instead of the first plan while the
     * list is expanded.
     */
    private var selectedPlan: SubscriptionPlanModel? = null

    fun getFirstPlan(): SubscriptionPlanModel? = plans.getOrNull(0)

    fun getSecondPlan(): SubscriptionPlanModel? = plans.getOrNull(1)

    fun getSelectedPlan(): SubscriptionPlanModel? = this.selectedPlan

    fun loadTestimonials(context: Context) {
        _uiState.value=  SubsPlansUiState(testimonials = testimonialRepository.getTestimonials(context),
            plans = plans)
    }

    fun isSecondPlanSelected(): Boolean = getSecondPlan()?.isSelected == true

    fun selectPlan(subscriptionPlanModel: SubscriptionPlanModel) {
        // Walks every plan and selects only the one whose id matches. Picking index 0 while
        // collapsed buys that plan, and picking it while expanded buys the offer plan, or nothing
        // if none exists. Picking any other index only collapses the list. Example: expanded, tap
        // plans[1]; it becomes selected, isExpanded turns false, and no event is sent.
        var isExpanded = _uiState.value?.isExpanded ?: false
        plans.forEachIndexed { index, plan ->
            if (plan.id == subscriptionPlanModel.id) {
                plan.isSelected = true
                if (index == 0 && !isExpanded) {
                    events.value = LoginEvent.Purchase(plan)
                } else if (index == 0 && isExpanded) {
                    selectedPlan?.let {
                        events.value = LoginEvent.Purchase(it)
                    }
                } else isExpanded = false

            } else {
                plan.isSelected = false
            }
        }

        _uiState.value = _uiState.value?.copy(plans = plans, isExpanded = isExpanded)
    }

    fun getUiStateLiveData(): LiveData<SubsPlansUiState> = uiStateLiveData

    fun getEvents(): SingleLiveEvent<LoginEvent> = eventsLiveData

    /**
     * While expanded with an offer plan, that plan is bought and the method returns. Otherwise the
     * first selected plan is bought, and nothing happens if none is selected.
     */
    fun selectDefaultPlan() {
        if (_uiState.value?.isExpanded == true) {
            selectedPlan?.let {
                events.value = LoginEvent.Purchase(it)
                return
            }
        }
        // Without an offer plan, fall back to the currently selected plan
        plans.firstOrNull { it.isSelected }?.let { events.value = LoginEvent.Purchase(it) }
    }

    private fun refreshPlans() {
        plans.forEachIndexed { index, plan ->
            plan.isSelected = index == 0
        }
        _uiState.value = _uiState.value?.copy(plans = plans, isExpanded = true)
    }

    fun togglePlansExpanded() {
        // Expanding first resets the selection to plan 0; collapsing keeps the current selection.
        val expand = !(_uiState.value?.isExpanded ?: false)
        if (expand) {
            refreshPlans()
        }

        _uiState.value = _uiState.value?.copy(isExpanded = expand)
        events.value = LoginEvent.PlansToggled(expand)
    }

    fun handleProductDetails(
        productDetailsList: List<ProductDetails>,
    ) {
        // Each matching offer overwrites selectedPlan, so the last match across all models and
        // products wins.
        offerModels.forEach {
            productDetailsList.forEach { product ->
                product.subscriptionOfferDetails?.forEachIndexed { index, offer ->
                    if (offer.offerId == it.offer_id) {
                        selectedPlan = SubscriptionPlanModel(
                            it.id,
                            product,
                            null,
                            offer,
                            index,
                            it.type,
                            it.type == SubscriptionType.PRIMARY
                        )
                    }
                }

            }
        }

        // An offer plan counts only while offer models are present.
        val hasSelectedPlan = selectedPlan != null && offerModels.isNotEmpty()

        // Only base-plan offers (null offer id) whose base plan id equals a fallback model's
        // offer_id are appended. plans is not cleared here, so entries accumulate across calls,
        // and the UI state keeps only the first plan per productId.
        fallbackModels.forEach {
            productDetailsList.forEach { product ->
                product.subscriptionOfferDetails?.forEachIndexed { index, offer ->
                    if (offer.offerId == null && it.offer_id == offer.basePlanId) {
                        plans.add(SubscriptionPlanModel(it.id, product, null, offer, index, it.type, it.type == SubscriptionType.PRIMARY))
                    }
                }
            }
        }
        _uiState.value = _uiState.value?.copy(plans = plans.distinctBy { it.productId }, isLoading = false, hasSelectedPlan = hasSelectedPlan)
    }

    /**
     * Both error and dismiss end loading before sending their one-shot event.
     */
    fun showError(message: String) {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        events.value = LoginEvent.Error(message)
    }

    fun onDismiss() {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        events.value = LoginEvent.Dismiss
    }
}
