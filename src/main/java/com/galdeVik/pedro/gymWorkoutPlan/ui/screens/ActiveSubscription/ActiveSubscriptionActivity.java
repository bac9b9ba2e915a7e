/*
 * Shows the user's active subscriptions and a set of support actions on a full-screen page.
 * onCreate logs the screen view and starts a purchase query with this activity as listener. It
 * then wires the close, overflow, change-plan, contact, share, rate and other support views, and
 * binds a RecyclerView to the subscriptions list. When purchases arrive, onPurchasesLoaded turns
 * each sku of each purchase into a SubscriptionItem with a plan label and a computed expiry, then
 * shows or hides the subscriptions block. Tapping an item opens the Google Play subscription page
 * for that sku, and the overflow menu leads to a dialog explaining how to cancel.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingListener;
import billing.PurchaseHelper;

import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;

import contact.ContactDialog;
import dialogs.InstagramDialog;
import dialogs.RateAppDialog;

import com.android.billingclient.api.Purchase;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Purchase.PurchaseActivity;
import com.skydoves.powermenu.PowerMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class ActiveSubscriptionActivity extends ActiveSubscriptionBaseActivity implements SubscriptionsAdapter.SubscriptionActionListener, BillingListener {

    /**
     * Rebuilt on each tap of the overflow icon in buildPowerMenu; the menu listener reads this
     * field, so it refers to the most recently built menu.
     */
    private PowerMenu powerMenu;

    SubscriptionsAdapter subscriptionsAdapter;

    /**
     * Starts empty and is handed to the adapter at construction; onPurchasesLoaded only appends to
     * it.
     */
    private ArrayList subscriptions = new ArrayList();

    private kt.d_2 menuListener = new kt.d_2() {
        @Override
        public void a(int i, Object obj) {
           handleItemClick( i, (kt.e_2) obj);
        }

        public void handleItemClick(int i, kt.e_2 item) {
            powerMenu.j();
            // Index 0 is the only item added in buildPowerMenu, the how-to-cancel entry; any other
            // index does nothing beyond the call above.
            switch (i) {
                case 0:
                    openCancelDialog();
                    break;
            }
        }
    };
    /**
     * Both trackers are read in onCreate, so they must be injected before its logging calls run.
     */
    @Inject
    MetaEventLogger eventTracker;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Builds a one-item menu labelled with the como_cancelar string, styled from app colors and
     * white, with menuListener receiving the selection, and anchors it to the tapped view.
     */
    private void buildPowerMenu(View view){
        powerMenu = new PowerMenu.b_2(this)
                .k(new kt.e_2(getString(R.string.como_cancelar), false))
                .m(kt.b_2.SHOWUP_TOP_RIGHT)
                .q(10f)
                .r(10f)
                .v(getResources().getColor(R.color.colorSecundaryText))
                .u(Color.WHITE)
                .p(Color.WHITE)
                .t(getResources().getColor(R.color.iconActive))
                .s(menuListener)
                .l();
        powerMenu.f0(view);
    }

    private void openCancelDialog(){
        c_2.a_2 builder = new c_2.a_2(this);

        // The message goes in a TextView inside a ScrollView so a long cancellation text stays
        // scrollable within the dialog.
        TextView textview = new TextView(this);
        // Padding is given in pixels, 30 on every side.
        int p = 30;
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textview);
        textview.setPadding(p, p, p, p);
        textview.setText(R.string.mensagem_cancelar_versao_premium);
        builder.u(scrollView);
        // The close button's listener is empty, so no extra work runs on click.
        builder.o(getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.r(R.string.como_cancelar);
        c_2 dialog = builder.a();
        dialog.show();
    }

    @Override
    public void onPurchasesLoaded(List list) {

        // Unchecked cast: the listener passes a raw List that is assumed to hold billing-library
        // Purchase objects; any other element type fails here with ClassCastException.
        for (Purchase purchase: (List<Purchase>) list) {

            // planName and expiryDate are declared per purchase, not per sku. A later sku matching
            // neither "ano" nor "mes" therefore keeps the label and expiry set by an earlier sku
            // of the same purchase; with no match at all they stay the generic label and -1.
            String planName = getString(R.string.plano_ativo);
            long expiryDate = -1;
            for (String sku: purchase.i()) {
                // "ano" is tested first, so a sku containing both substrings counts as annual.
                // Expiry is one calendar year after the value from purchase.f(), and Calendar.add
                // clamps the day, so a base of 29 February gives 28 February of the next year.
                if (sku.contains("ano")){
                    planName = getString(R.string.plano_anual_);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(purchase.f());
                    calendar.add(Calendar.YEAR, 1);
                    expiryDate = calendar.getTimeInMillis();
                } else if (sku.contains("mes")){
                    planName = getString(R.string.plano_mensal_);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(purchase.f());
                    // Monthly expiry adds one calendar month with clamping: a base of 31 January
                    // becomes 28 or 29 February, not 3 March.
                    calendar.add(Calendar.MONTH, 1);
                    expiryDate = calendar.getTimeInMillis();
                }

                // One item is added per sku, so a purchase with two skus yields two rows.
                subscriptions.add(new SubscriptionsAdapter.SubscriptionItem(planName, sku, expiryDate, purchase.a()));

            }
        }
        subscriptionsAdapter.a0();
        // The subscriptions block is hidden when no sku was collected, including when the query
        // returned no purchases.
        if (subscriptions.isEmpty()){
            findViewById(R.id.view_assinaturas).setVisibility(View.GONE);
        } else {
            findViewById(R.id.view_assinaturas).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because a window feature cannot be requested once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.versao_premium_ativa_activity);

        analyticsTracker.logEvent("active_premium_screen");
        eventTracker.logScreenView("active_premium_screen");

        // The purchase query starts before the adapter is created further down; its results come
        // back through onPurchasesLoaded.
        new PurchaseHelper.Builder(this).setListener(this).build().queryPurchases();

        findViewById(R.id.imageView_fechar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.imageView_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildPowerMenu(view);
            }
        });

        findViewById(R.id.view_acao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsTracker.logEvent("cta_change_plan_active_premium");
                eventTracker.logClick("cta_change_plan_active_premium");
                // The purchase screen is started without a result, so this page stays open beneath
                // it.
                startActivity(new Intent(getApplicationContext(), PurchaseActivity.class));
            }
        });

        findViewById(R.id.linearLayout_contato).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactDialog.Companion.newInstance().s0(getSupportFragmentManager(), "");
            }
        });

        findViewById(R.id.linearLayout_instagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstagramDialog.Companion.show(getSupportFragmentManager());
            }
        });

        findViewById(R.id.linearLayout_compartilhar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a Portuguese invitation text with the app name and a store link through
                // the system chooser; the subject also carries the app name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String text = "Estou usando o App "+ getString(R.string.app_name) +".\n" +
                        "É um aplicativo para gerenciar treinos de musculação, feito para melhorar os resultados na academia. Achei muito interessante.\n" +
                        "Segue o link para você instalar.\n" +
                        "https://play.google.com/store/apps/details?id=" + "com.example.workoutplanner";
                intent.putExtra (Intent.EXTRA_SUBJECT, "Dica de App: " + getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,text);
                startActivity(Intent.createChooser(intent, "Compartilhar com"));
            }
        });

        findViewById(R.id.linearLayout_avaliar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateAppDialog.Companion.show(getSupportFragmentManager());
            }
        });

        // The adapter gets this activity as its action listener, which routes item taps to
        // onSubscriptionClicked. Nested scrolling is turned off so the list scrolls with the
        // surrounding page.
        subscriptionsAdapter = new SubscriptionsAdapter(getApplicationContext(), this, subscriptions);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(subscriptionsAdapter);

    }

    @Override
    public void onSubscriptionClicked(SubscriptionsAdapter.SubscriptionItem subscription) {
        String packageName = getPackageName();
        // The store URL carries the tapped item's sku and this app's package name as query
        // parameters.
        String url = "https://play.google.com/store/account/subscriptions?sku=" + subscription.getSku() + "&package=" + packageName;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Ignored when no app can open the link.
        }
    }
}
