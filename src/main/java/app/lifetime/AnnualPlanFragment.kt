/*
 * Shows a bottom-sheet dialog that sells the annual plan, starts the billing flow, and reacts to
 * each billing outcome. onCreateView builds an AnnualPlanBinding. onViewCreated logs the screen
 * view, asks PromotionRepository whether a trial plan is active, and observes the activity-scoped
 * LifetimeViewModel for the CTA price and purchase navigation. The CTA click and ShowPurchase
 * events both go to purchaseHelper. Its callbacks come back through the BillingListener and
 * ProductDetailsCallback overrides: success finishes the host activity with RESULT_OK, logs the
 * purchase with the price cached from uiState and opens a follow-up screen, while every other
 * outcome hides the progress bar and logs a named event.
 */
package app.lifetime

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels

import com.android.billingclient.api.ProductDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

import dranenia.PurchaseClickListener
import app.analytics.WrapperHandler
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding
import app.billing.listener.BillingListener
import app.billing.listener.BillingManager
import app.billing.listener.ProductDetailsCallback
import app.events2.AppEventTracker
import app.ui.adapter.PlanCardBinding
import app.ui.actions.BaseDialogFragment
import app.ui2.PromotionRepository
import app.util6.WorkoutUtils
import appsflyer.AppsFlyerEventTracker

import java.math.BigDecimal
import java.util.Currency

import javax.inject.Inject

/**
 * Both listener interfaces are implemented here, so the billing helper reports product details and
 * every purchase outcome straight back to this dialog; each status handler below reads binding
 * with !!, so it must arrive between onCreateView and view destruction.
 */
class AnnualPlanFragment : BaseDialogFragment(1), BillingListener, ProductDetailsCallback {

    /**
     * Stays null until onCreateView has found every required child view; all later code uses
     * binding!!, so it needs onCreateView to have returned normally.
     */
    var binding: AnnualPlanBinding? = null
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker
    /**
     * Each use in this class (onDestroy, the ShowPurchase observer and the CTA click) checks
     * isInitialized first, so those paths do nothing while it is unset instead of throwing.
     */
    lateinit var purchaseHelper: BillingManager
    /**
     * Scoped to the host activity by activityViewModels, so this dialog shares uiState and
     * navigationEvents with anything else in that activity.
     */
    val viewModel: LifetimeViewModel by activityViewModels()
    /**
     * When null, the success paths skip finishing the host activity but still log and, in
     * onActivityResult, dismiss.
     */
    var landingPageHost: PurchaseClickListener? = null
    /**
     * Ties the startActivityForResult call in onPurchaseCompleted to the check in
     * onActivityResult; any other request code is ignored there.
     */
    private val purchaseRequestCode = 2342
    /**
     * Set together with currencyValue only when a uiState emission carries a non-null
     * priceBreakdown; onPurchaseCompleted reads both, and a lateinit read before that first
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var priceValue: BigDecimal
    lateinit var currencyValue: Currency
    val skuList = ArrayList<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = R5.h_2(requireContext())
        // The dialog is passed twice to each of the WorkoutUtils helpers; the window it returns
        // may be null, hence the safe call before the background colour is applied.
        val window = WorkoutUtils.setupBottomSheetWindow(
            dialog,
            WorkoutUtils.setupBottomSheetDialog(dialog, "dialog", dialog, "dialog")
        )
        window?.setBackgroundDrawableResource(R.color.bg_bottom_sheet)

        // Open the sheet fully expanded
        dialog.g().state = 3
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val root = layoutInflater.inflate(R.layout.fragment_annual_plan_dialog, container, false)
        // Look up every required child view; the first one missing is reported by its resource name
        var missingId = R.id.constraintLayout
        // Each lookup is nested inside the previous one, and missingId is updated just before each
        // lookup, so when a check fails missingId still names the view that was not found.
        if (com.bumptech.glide.e_2.o<ConstraintLayout>(root, R.id.constraintLayout) != null) {
            missingId = R.id.containerClose
            val closeLayout: ConstraintLayout? = com.bumptech.glide.e_2.o<ConstraintLayout>(root, R.id.containerClose)
            if (closeLayout != null) {
                missingId = R.id.ctaButton
                val ctaButton: CompCtaButtonDefault? = com.bumptech.glide.e_2.o<CompCtaButtonDefault>(root, R.id.ctaButton)
                if (ctaButton != null) {
                    missingId = R.id.includeContent
                    val contentView: View? = com.bumptech.glide.e_2.o(root, R.id.includeContent)
                    if (contentView != null) {
                        val content = ContentBinding.bind(contentView)
                        missingId = R.id.progressCtaButton
                        val progressBar: ProgressBar? = com.bumptech.glide.e_2.o<ProgressBar>(root, R.id.progressCtaButton)
                        if (progressBar != null) {
                            missingId = R.id.textLater
                            val laterText: TextView? = com.bumptech.glide.e_2.o<TextView>(root, R.id.textLater)
                            if (laterText != null) {
                                missingId = R.id.subtitle
                                val subtitle: TextView? = com.bumptech.glide.e_2.o<TextView>(root, R.id.subtitle)
                                if (subtitle != null) {
                                    missingId = R.id.title
                                    // The title is only checked for presence; it is not passed
                                    // into AnnualPlanBinding.
                                    if (com.bumptech.glide.e_2.o<TextView>(root, R.id.title) != null) {
                                        binding = AnnualPlanBinding(
                                            root as CoordinatorLayout, closeLayout,
                                            ctaButton, PlanCardBinding(content), progressBar, laterText, subtitle
                                        )
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if constraintLayout and containerClose are found but ctaButton is not,
        // missingId is R.id.ctaButton, and the message ends with that id's full resource name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because release would throw on an unset lateinit if the helper was never
        // assigned.
        if (::purchaseHelper.isInitialized) {
            purchaseHelper.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same screen name goes to both trackers on every view creation, so recreating the
        // view logs the screen again.
        registerFirebaseEvents.registerSimpleEvent("subscriptions_annual_plan_screen")
        registerMetaEvents.logScreenView("subscriptions_annual_plan_screen")
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.getBoolean("show_price_per_week")


        // Only a non-null result whose isActive is true switches the view model to the trial plan;
        // a null or inactive result, or an error, leaves the current plan state as it is.
        PromotionRepository.fetchTrialPlan(requireContext(),
            onSuccess = {
                if (it?.isActive == true) {
                    viewModel.showTrialPlan()
                }
            },
            onError = {}
        )

        // Every emission resets the CTA content to annualUiState.price; a null priceBreakdown
        // leaves priceValue and currencyValue holding whatever an earlier emission set, or unset.
        viewModel.uiState.observe(this) { annualUiState ->
            (binding!!.ctaButton as CompCtaButtonDefault).setState(CtaButtonState.Content(annualUiState.price))

            annualUiState.priceBreakdown?.let { plan ->
                priceValue = plan.price.amount
                currencyValue = plan.price.currency
            }

        }


        // ShowPurchase launches billing for the plan id carried by the event rather than a fixed
        // id; with purchaseHelper unset the event is dropped.
        viewModel.navigationEvents.observe(this) { event ->
            when (event) {
                is AnnualPlanNavigationEvent.ShowPurchase -> {
                    if (::purchaseHelper.isInitialized) {
                        purchaseHelper.launchForPurchase(requireActivity(), event.planId)
                    }
                }
            }
        }

        (binding!!.ctaButton as CompCtaButtonDefault).setOnCompCtaClickListener {
            if (::purchaseHelper.isInitialized) {
                // The CTA always requests LifetimeViewModel.ANNUAL_PLAN directly, without going
                // through navigationEvents.
                purchaseHelper.launchForPurchase(requireActivity(), LifetimeViewModel.ANNUAL_PLAN)
            }
        }

        (binding!!.linkLater as TextView).setOnClickListener {
            // Both "later" and the close area only dismiss the dialog, with no result set on the
            // host activity and no event logged.
            dismiss()
        }

        (binding!!.closeLayout as ConstraintLayout).setOnClickListener {
            dismiss()
        }


    }

    override fun onProductDetailsLoaded(list: List<ProductDetails>?) {
        // isNullOrEmpty covers both null and an empty list, so for example an empty list from the
        // billing helper dismisses the paywall instead of passing an empty list to the view model.
        if(! list.isNullOrEmpty()){
            viewModel.onProductDetailsLoaded(list)
        } else {
            viewModel.dismissPaywall()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not checked, so any return to this request code finishes the
        // host with RESULT_OK (when landingPageHost is set) and dismisses the dialog.
        if (requestCode == purchaseRequestCode) {
            landingPageHost?.let {
                it.activity.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            dismiss()
        }
    }
    /**
     * Runs in order: finish the host activity with RESULT_OK, log the purchase to the three
     * trackers, cancel stored alarms, then start the follow-up activity whose return lands in
     * onActivityResult.
     */
    override fun onPurchaseCompleted(sku: String) {
        landingPageHost?.let {
            it.activity.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        registerFirebaseEvents.registerPurchaseEvent(sku, "subscriptions_annual_plan_screen")
        // Both trackers receive the price and currency cached from the last uiState that had a
        // priceBreakdown, along with the purchased sku.
        registerMetaEvents.logPurchase(priceValue,currencyValue,sku, "subscriptions_annual_plan_screen")
        registerAppFlyerEvents.logPurchaseEvent(priceValue,currencyValue,sku, "subscriptions_annual_plan_screen")
        // A fresh WrapperHandler is created for this context just to call cancelStoredAlarms.
        WrapperHandler(requireContext()).cancelStoredAlarms()

        startActivityForResult(
            com.bumptech.glide.c_2.f(requireContext()), purchaseRequestCode)
    }

    /**
     * Each failure handler from here on follows one pattern: hide progressCtaButton, show a toast
     * from a string resource, and send the same event name to all three trackers.
     */
    override fun onItemUnavailable() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeItemUnavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_unavailable")
    }

    override fun onServiceDisconnected() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeServiceDisconnected), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_disconnected")
    }

    override fun onUserCancelled() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.lifetime_purchase_canceled), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_user_cancelled")
        registerMetaEvents.logSimpleEvent("purchase_failed_user_cancelled")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_user_cancelled")
    }
    override fun onItemAlreadyOwned() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeItemAlreadyOwned), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_already_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_already_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_already_owned")
    }

    /**
     * Unlike the failure handlers, this one shows no toast; it only hides the progress bar and
     * logs purchase_unspecified.
     */
    override fun onPurchaseUnspecified() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        registerFirebaseEvents.registerSimpleEvent("purchase_unspecified")
        registerMetaEvents.logSimpleEvent("purchase_unspecified")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unspecified")
    }

    override fun onItemNotOwned() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeItemNotOwned), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_not_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_not_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_not_owned")
    }

    override fun onBillingUnavailable() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeBillingUnavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
    }

    override fun onServiceTimeout() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeServiceTimeout), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_time_out")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_time_out")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_time_out")
    }

    override fun onServiceUnavailable() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeServiceUnavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_unavailable")
    }

    override fun onNetworkError() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeNetworkError), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_network_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_network_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_network_error")
    }

    override fun onDeveloperError() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeDeveloperError), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_developer_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_developer_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_developer_error")
    }

    override fun onFeatureNotSupported() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeFeatureNotSupported), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
        registerMetaEvents.logSimpleEvent("purchase_failed_feature_not_supported")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
    }

    /**
     * No toast for the unknown state either; the outcome only reaches the trackers as
     * purchase_unknown.
     */
    override fun onPurchaseUnknownState() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        registerFirebaseEvents.registerSimpleEvent("purchase_unknown")
        registerMetaEvents.logSimpleEvent("purchase_unknown")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unknown")
    }

    /**
     * A pending purchase hides the progress bar and logs purchase_pending without a toast; the
     * dialog stays open and nothing is set on the host activity.
     */
    override fun onPurchasePending() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        registerFirebaseEvents.registerSimpleEvent("purchase_pending")
        registerMetaEvents.logSimpleEvent("purchase_pending")
        registerAppFlyerEvents.registerSimpleEvent("purchase_pending")
    }

    /**
     * Despite the callback name, this shows responseCodeBillingDisconnected and logs
     * purchase_failed_billing_disconnected.
     */
    override fun onSubscriptionChecked() {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, getString(R.string.responseCodeBillingDisconnected), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
    }
    /**
     * The toast shows errorMessage exactly as received, while the trackers get the fixed name
     * purchase_failed_billing_error, so the message text is not logged.
     */
    override fun onError(errorMessage: String) {
        (binding!!.progressCtaButton as ProgressBar).visibility = View.GONE
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_error")
    }

}
