/*
 * Shows a subscription paywall with two plans, yearly and monthly, and buys the chosen plan
 * through Play Billing. loadRemoteConfig reads the product IDs and texts from Firebase Remote
 * Config, and bindViews wires the views. queryProducts asks PurchaseHelper for the product
 * details, and onProductDetailsLoaded fills in the prices and selects the yearly plan. selectPlan
 * updates selectedPlan and the card styling, and startPurchase launches billing for the
 * ProductDetails that matches selectedPlan. A discount code swaps both product IDs and repeats the
 * query. Non-premium users may see a remote-configured dialog on their first back press.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Purchase;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import analytics.AnalyticsTracker;
import billing.BillingListener;
import billing.PurchaseHelper;
import billing.PurchaseListener;
import dialogs.InfoDialog;
import premium.PremiumChecker;
import metaevents.MetaEventLogger;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ConnectivityChecker;
import com.galdeVik.pedro.gymWorkoutPlan.purchase_.promoCode.CodigoDesconto;
import com.galdeVik.pedro.gymWorkoutPlan.ui.custom.AnimCardViewButtonView;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@Deprecated
public class PurchaseActivity
        extends BasePurchaseActivity
        implements BillingListener, PurchaseListener, DiscountCodeDialog.Listener {

    /**
     * Each tracking point sends the same event name to both trackers. Both are used from onCreate
     * onward, so they must be injected by then.
     */
    @Inject
    AnalyticsTracker analytics;

    @Inject
    MetaEventLogger tracker;

    /**
     * getString and getBoolean return the currently activated values; this class never triggers a
     * fetch.
     */
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * Replaced with a new helper on every queryProducts call, including after a discount code is
     * applied.
     */
    private PurchaseHelper billingClient;

    private View yearlyPlanView;
    private RadioButton yearlyRadio;
    private TextView yearlyTitleView;
    private TextView yearlySubtitleView;
    private TextView yearlyPriceView;
    private TextView yearlyPeriodView;

    private View monthlyPlanView;
    private RadioButton monthlyRadio;
    private TextView monthlyTitleView;
    private TextView monthlyPriceView;
    private TextView monthlyPeriodView;

    private AnimCardViewButtonView ctaButton;
    private TextView termsView;

    private PowerMenu powerMenu;

    private View loadingView;

    /**
     * Starts as YEARLY and is set back to YEARLY each time product details load.
     */
    private PlanType selectedPlan = PlanType.YEARLY;

    private boolean showCloseDialog;
    private String closeDialogMessage;

    private String yearlySku;
    private String yearlyTitle;
    private String yearlySubtitle;
    private String yearlyCta;

    private String monthlySku;
    private String monthlyTitle;
    private String monthlyCta;

    /**
     * Both stay null until onProductDetailsLoaded matches them. startPurchase, showPrices and
     * updateTermsText each check for null before using them.
     */
    private ProductDetails yearlyDetails;
    private ProductDetails monthlyDetails;

    /**
     * Set to true the first time the close dialog is shown, so each activity instance shows it at
     * most once.
     */
    private boolean dialogMsgOnClosePremiumAberto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Android requires requestWindowFeature before any content is added, so both window calls
        // come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.compra_final_1_activity);

        // Being offline only triggers a warning; loading continues, and the billing connection
        // reports its own failure.
        if (!ConnectivityChecker.isConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), getString(R.string.inf_conexao_internet), Toast.LENGTH_LONG).show();
        }

        // The order matters here. bindViews uses monthlyTitle, and queryProducts uses both SKUs,
        // so the remote values must be read first.
        loadRemoteConfig();

        bindViews();

        queryProducts();

        analytics.trackEvent("purchase_screen");
        tracker.logScreen("purchase_screen");

    }

    private void bindViews() {

        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPowerMenu(v);
            }
        });

        loadingView = findViewById(R.id.view_loading);

        ctaButton = findViewById(R.id.animCardViewButton);
        termsView = findViewById(R.id.textViewTerms);

        yearlyPlanView = findViewById(R.id.view_a);
        yearlyRadio = findViewById(R.id.radioButton_a);
        yearlyTitleView = findViewById(R.id.textView_title_a);
        yearlySubtitleView = findViewById(R.id.textView_sub_title_a);
        yearlyPriceView = findViewById(R.id.textView_prince_a);
        yearlyPeriodView = findViewById(R.id.textView_time_a);

        monthlyPlanView = findViewById(R.id.view_b);
        monthlyRadio = findViewById(R.id.radioButton_b);
        monthlyTitleView = findViewById(R.id.textView_title_b);
        monthlyPriceView = findViewById(R.id.textView_prince_b);
        monthlyPeriodView = findViewById(R.id.textView_time_b);

        // The radio buttons are not clickable, so selection only changes through the card
        // listeners, which keeps selectedPlan and the radio state in step.
        yearlyRadio.setClickable(false);
        monthlyRadio.setClickable(false);

        // Tapping the yearly card selects it and starts the purchase at once; tapping the monthly
        // card only selects it.
        yearlyPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPlan(PlanType.YEARLY);
                startPurchase();
            }
        });

        monthlyPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPlan(PlanType.MONTHLY);
            }
        });

        // The action button buys whichever plan selectedPlan holds at that moment.
        findViewById(R.id.view_acao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
                analytics.trackEvent("cta_purchase_purchase_screen");
                tracker.logEvent("cta_purchase_purchase_screen");
            }
        });

        // Prices and periods stay blank until showPrices receives details from billing.
        yearlyPriceView.setText("");
        yearlyPeriodView.setText("");

        monthlyTitleView.setText(monthlyTitle);
        monthlyPriceView.setText("");
        monthlyPeriodView.setText("");
    }

    /**
     * Builds a new menu on every tap; its only item is the discount-code entry.
     */
    private void showPowerMenu(View v) {

        powerMenu = new PowerMenu.Builder(this)
                .addItem(new PowerMenuItem(getString(R.string.add_codigo_desconto), false))
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .q(10)
                .r(10)
                .v(getResources().getColor(R.color.material_blue_grey_800))
                .u(Color.WHITE)
                .p(Color.WHITE)
                .t(getResources().getColor(R.color.colorPrimary))
                .setOnMenuItemClickListener(menuListener)
                .build();

        powerMenu.f0(v);
    }

    /**
     * The menu built in showPowerMenu has a single item, so position 0 is the discount entry.
     */
    private OnMenuItemClickListener<PowerMenuItem> menuListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            powerMenu.j();

            if (position == 0) {
                showDiscountDialog();
            }
        }
    };

    /**
     * The code the user enters comes back through onDiscountApplied, because this activity is
     * registered as the listener.
     */
    private void showDiscountDialog() {
        DiscountCodeDialog dialog = new DiscountCodeDialog();
        dialog.setListener(this);
        dialog.showDialog(getSupportFragmentManager(), "DialogCodigoDesconto");
    }

    /**
     * Converts a price in micros into a per-week amount, formatted in the locale's currency. For
     * example, 52,000,000 micros becomes 52.0, divided by 52 weeks gives 1.0, which a US locale
     * formats as $1.00.
     */
    private String formatPrice(long amount, int numberOfWeeks) {
        double price = amount / 1E6;
        Locale locale = getLocale(getApplicationContext());
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
        return numberFormat.format(price / numberOfWeeks);
    }

    /**
     * Reads the first pricing phase of the first offer, whose billing period is an ISO 8601
     * duration such as "P1M". An unknown period returns an empty string, which leaves only "/"
     * next to the price.
     */
    private String getShortPeriodLabel(ProductDetails productDetails) {
        String freq = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList()
                .get(0).getBillingPeriod();
        switch (freq) {
            case "P1M":
                return getString(R.string.mes);
            case "P3M":
                return "tri";
            case "P6M":
                return "6 " + getString(R.string.meses);
            case "P1Y":
                return getString(R.string.ano).toLowerCase();
            case "P1W":
                return getString(R.string.semana);
            default:
                return "";
        }
    }

    /**
     * Returns the longer label used in the terms text. It differs from getShortPeriodLabel only
     * for "P3M", which becomes "3 " followed by the plural month string.
     */
    private String getPeriodLabel(ProductDetails productDetails) {
        String freq = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList()
                .get(0).getBillingPeriod();
        switch (freq) {
            case "P1M":
                return getString(R.string.mes);
            case "P3M":
                return "3 " + getString(R.string.meses);
            case "P6M":
                return "6 " + getString(R.string.meses);
            case "P1Y":
                return getString(R.string.ano).toLowerCase();
            case "P1W":
                return getString(R.string.semana);
            default:
                return "";
        }
    }

    /**
     * Keys ending in A fill the yearly fields and keys ending in B fill the monthly fields.
     */
    private void loadRemoteConfig() {
        yearlySku = remoteConfig.getString("SKU_A");
        yearlyTitle = remoteConfig.getString("TITLE_SUBSCRIPTION_A");
        yearlySubtitle = remoteConfig.getString("SUB_TITLE_SUBSCRIPTION_A");
        yearlyCta = remoteConfig.getString("CTA_A");

        monthlySku = remoteConfig.getString("SKU_B");
        monthlyTitle = remoteConfig.getString("TITLE_SUBSCRIPTION_B");
        monthlyCta = remoteConfig.getString("CTA_B");

        showCloseDialog = remoteConfig.getBoolean("SHOW_DIALOG_ON_CLOSE_PREMIUM");
        closeDialogMessage = remoteConfig.getString("MESSAGE_DIALOG_ON_CLOSE_PREMIUM");
    }

    /**
     * Restyles both cards so exactly one looks selected. It then refreshes the terms so they
     * describe the newly selected plan.
     */
    private void selectPlan(PlanType plan) {
        selectedPlan = plan;

        if (plan == PlanType.YEARLY) {
            ctaButton.setText(yearlyCta);
            yearlyTitleView.setTextColor(getResources().getColor(R.color.iconActive));
            yearlyPlanView.setBackground(getResources().getDrawable(R.drawable.bg_corner_accent));
            yearlyRadio.setChecked(true);

            monthlyTitleView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
            monthlyPlanView.setBackground(getResources().getDrawable(R.drawable.bg_corner));
            monthlyRadio.setChecked(false);

        } else if (plan == PlanType.MONTHLY) {
            ctaButton.setText(monthlyCta);
            yearlyTitleView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
            yearlyPlanView.setBackground(getResources().getDrawable(R.drawable.bg_corner));
            yearlyRadio.setChecked(false);

            monthlyTitleView.setTextColor(getResources().getColor(R.color.iconActive));
            monthlyPlanView.setBackground(getResources().getDrawable(R.drawable.bg_corner_accent));
            monthlyRadio.setChecked(true);
        }

        updateTermsText();
    }

    /**
     * Does nothing if the view has not been bound yet.
     */
    private void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            if (visible) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading view first. The purchase callbacks and onResume hide it again.
     */
    private void startPurchase() {
        setLoadingVisible(true);

        if (selectedPlan == PlanType.YEARLY) {
            if (yearlyDetails != null) {
                billingClient.launchPurchase(yearlyDetails);
            }
        } else if (selectedPlan == PlanType.MONTHLY) {
            if (monthlyDetails != null) {
                billingClient.launchPurchase(monthlyDetails);
            }
        } else {
            setLoadingVisible(false);
        }
    }

    /**
     * Stores the details in fields that startPurchase and updateTermsText read later. Either
     * argument may be null, and that plan's price then stays blank.
     */
    private void showPrices(ProductDetails yearlyDetails, ProductDetails monthlyDetails) {
        this.yearlyDetails = yearlyDetails;
        this.monthlyDetails = monthlyDetails;

        if (yearlyDetails != null) {
            yearlyPriceView.setText(yearlyDetails.getSubscriptionOfferDetails()
                    .get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
            yearlyPeriodView.setText("/" + getShortPeriodLabel(this.yearlyDetails));
            // When this flag is on, the subtitle shows the yearly price spread over 52 weeks. When
            // it is off, the remote-configured subtitle is rendered as HTML, using the mode-taking
            // overload on API 24 and later.
            if (remoteConfig.getBoolean("SHOW_SUB_TITLE_AS_WEEKLY_PROPORTION")) {
                long priceYearFree = this.yearlyDetails.getSubscriptionOfferDetails().get(0)
                        .getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                // The computed text replaces yearlySubtitle, so the field no longer holds the
                // remote value.
                yearlySubtitle = getString(R.string.equivalente_x_semana, formatPrice(priceYearFree, 52));
                yearlySubtitleView.setText(yearlySubtitle);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    yearlySubtitleView.setText(Html.fromHtml(yearlySubtitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    yearlySubtitleView.setText(Html.fromHtml(yearlySubtitle));
                }
            }
        }

        if (this.monthlyDetails != null) {
            monthlyPriceView.setText(this.monthlyDetails.getSubscriptionOfferDetails().get(0)
                    .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
            monthlyPeriodView.setText("/" + getShortPeriodLabel(this.monthlyDetails));
        }
    }

    /**
     * Returns early unless both plans have loaded, leaving the terms text as it was.
     */
    private void updateTermsText() {
        if (yearlyDetails == null || monthlyDetails == null) {
            return;
        }

        if (selectedPlan == PlanType.YEARLY) {
            String price = yearlyDetails.getSubscriptionOfferDetails().get(0)
                    .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            String period = getPeriodLabel(yearlyDetails);

            // Fills termos_compra with the formatted price and the period label, for example the
            // price followed by "3 " and the plural month string for a "P3M" plan. It then adds
            // the cancel-anytime line.
            String terms = getString(R.string.termos_compra, price, period);
            termsView.setText(terms + "\n" + getString(R.string.cancele_quando_quiser));

        } else if (selectedPlan == PlanType.MONTHLY) {
            String price = monthlyDetails.getSubscriptionOfferDetails().get(0)
                    .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            String period = getPeriodLabel(monthlyDetails);

            String terms = getString(R.string.termos_compra, price, period);
            termsView.setText(terms + "\n" + getString(R.string.cancele_quando_quiser));
        }
    }

    /**
     * Queries the two current SKUs plus one fixed extra product ID; onProductDetailsLoaded only
     * uses matches for yearlySku and monthlySku. startConnection is asynchronous, so results
     * arrive later through onProductDetailsLoaded or onBillingSetupFailed.
     */
    private void queryProducts() {
        List<String> queryProducts = new ArrayList<>();
        queryProducts.add(yearlySku);
        queryProducts.add(monthlySku);
        queryProducts.add("com.sampleapps.gwp.mes.v6.try.a");
        billingClient = new PurchaseHelper.Builder(this)
                .withProducts(queryProducts, this)
                .withPurchaseListener(this)
                .build();
        billingClient.startConnection();
    }

    /**
     * Matches returned products by ID. If neither plan is found, it shows an error; otherwise it
     * shows whatever loaded and selects the yearly plan, even when only the monthly plan was
     * found.
     */
    @Override
    public void onProductDetailsLoaded(List<ProductDetails> productDetailsList) {
        ProductDetails yearlyDetails = null;
        ProductDetails monthlyDetails = null;

        for (ProductDetails product : productDetailsList) {
            if (product.getProductId().equals(yearlySku)) {
                yearlyDetails = product;
            } else if (product.getProductId().equals(monthlySku)) {
                monthlyDetails = product;
            }
        }

        if (yearlyDetails == null && monthlyDetails == null) {
            Toast.makeText(getApplicationContext(), "Error getting subscription details", Toast.LENGTH_LONG).show();
        } else {
            showPrices(yearlyDetails, monthlyDetails);
            selectPlan(PlanType.YEARLY);
        }
    }

    @Override
    public void onBillingSetupFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        analytics.trackEvent("billing_setup_failed");
        tracker.logFailure("billing_setup_failed");
    }

    @Override
    public void onPurchaseFailed(int responseCode) {
        analytics.trackEvent("purchase_failed");
        tracker.logFailure("purchase_failed");
        setLoadingVisible(false);
    }

    /**
     * setResult is called before finish so the calling screen receives RESULT_OK.
     */
    @Override
    public void onPurchaseSucceeded(String orderId) {
        setResult(RESULT_OK);
        finish();
        setLoadingVisible(false);
    }

    /**
     * A pending payment shows an info dialog and a long toast, and hides the loading view; the
     * activity stays open.
     */
    @Override
    public void onPurchasePending() {
        InfoDialog dialog = new InfoDialog();
        dialog.setMessageRes(R.string.info_codigo_aplicado);
        dialog.showDialog(getSupportFragmentManager(), "INFO");
        Toast.makeText(getApplicationContext(),
                "Aguardando pagamento.\n\nAp\u00f3s o pagamento a Vers\u00e3o Premium ser\u00e1 liberada automaticamente.\n\nGerencie suas assinaturas no aplicativo Google Play. ",
                Toast.LENGTH_LONG).show();
        setLoadingVisible(false);
    }

    /**
     * Premium users leave immediately. For others, the first back press shows the close dialog
     * when SHOW_DIALOG_ON_CLOSE_PREMIUM is on; confirming starts the purchase of the selected
     * plan.
     */
    @Override
    public void onBackPressed() {
        PremiumChecker checker = new PremiumChecker(getApplicationContext());
        if (!checker.isPremium()) {
            if (showCloseDialog && !dialogMsgOnClosePremiumAberto) {
                // The flag is set before the dialog opens, so the onBackPressed call from onCancel
                // falls through to super and closes the screen instead of reopening the dialog.
                dialogMsgOnClosePremiumAberto = true;
                CloseDialog.newInstance(closeDialogMessage, new CloseDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        startPurchase();
                    }

                    @Override
                    public void onCancel() {
                        onBackPressed();
                    }
                }).showDialog(getSupportFragmentManager(), "DialogMessageOnClose");
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the loading view when the activity returns to the foreground, for example after the
     * billing screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setLoadingVisible(false);
    }

    /**
     * An inactive code only shows an expiry message. An active code picks a SKU pair from its
     * price flag and reloads product details, and showPrices then shows the new prices.
     */
    @Override
    public void onDiscountApplied(CodigoDesconto codigoDesconto) {
        String yearly_sku, monthly_sku;
        if (!codigoDesconto.isAtivo()) {
            Toast.makeText(getApplicationContext(), getString(R.string.codigo_expirado), Toast.LENGTH_LONG).show();
        } else {
            int flag_id_Preco = codigoDesconto.getFlag_id_preco();
            // The values 0 to 4 and 100 each pick a named pair, for example 1 picks the ".b" pair.
            // Any other value, such as 5 or -1, falls back to the ".final" pair.
            if (flag_id_Preco == 0) {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.a";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.a";
            } else if (flag_id_Preco == 1) {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.b";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.b";
            } else if (flag_id_Preco == 2) {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.c";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.c";
            } else if (flag_id_Preco == 3) {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.d";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.d";
            } else if (flag_id_Preco == 4) {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.e";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.e";
            } else if (flag_id_Preco == 100) {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.low";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.low";
            } else {
                yearly_sku = "com.sampleapps.gwp.ano.v6.try.final";
                monthly_sku = "com.sampleapps.gwp.mes.v6.try.final";
            }

            // The new IDs must be stored before queryProducts runs, because onProductDetailsLoaded
            // matches results against these fields.
            yearlySku = yearly_sku;
            monthlySku = monthly_sku;
            queryProducts();

            InfoDialog dialog = new InfoDialog();
            dialog.setMessageRes(R.string.info_codigo_aplicado);
            dialog.showDialog(getSupportFragmentManager(), "INFO");
        }
    }

    /**
     * The two plans the screen offers; selectedPlan holds one of them.
     */
    private enum PlanType {
        YEARLY,
        MONTHLY
    }
}
