/*
 * Builds a full-screen sales page for users who are not premium, with its sections, texts and
 * colors driven by Firebase Remote Config. onCreate first sends premium users, users with a
 * pending purchase destination and users PremiumManager flags to another screen, finishing this
 * one; only the rest get the call-to-action card and the stacked sections. The offers adapter
 * calls back through OfferClickListener for info dialogs and the plans button, and both that
 * button and the call-to-action card open a purchase bottom sheet chosen by a remote number. A
 * result with request code 1 and RESULT_OK closes the page.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.recyclerview.widget.q_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity;

import app.analytics2.FirebaseEventLogger;
import billing.PremiumStatusChecker;
import config.RemoteConfigKeys;
import premium.PremiumManager;
import purchase.PurchaseSheetFive;
import purchase.PurchaseSheetDefault;
import purchase.PurchaseSheetTwo;
import purchase.PurchaseSheetThree;
import purchase.PurchaseSheetFour;
import redirect.PurchaseRedirector;

import java.util.ArrayList;

public class LandingPageActivity extends BaseLandingPageActivity implements LandingPageOffersAdapter.OfferClickListener {

    FirebaseEventLogger analytics;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Remote Config is obtained at construction, so every setup method can read from it; no fetch
     * happens here, so values are whatever the instance holds at that point.
     */
    public LandingPageActivity() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Always four entries in fixed order; names and texts come from Remote Config and pictures
     * from fixed drawables, so a missing remote value shows as empty text.
     */
    private ArrayList<TestimonialsAdapter.Testimonial> buildTestimonials() {
        ArrayList<TestimonialsAdapter.Testimonial> lista = new ArrayList<>();

        // Opinīo 1
        String opiniao1Nome = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_1_NAME);
        String opiniao1Opiniao = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_1_TEXT);
        lista.add(new TestimonialsAdapter.Testimonial(opiniao1Nome, opiniao1Opiniao, R.drawable.im_comentario_1));

        // Opiniīo 2
        String opiniao2Nome = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_2_NAME);
        String opiniao2Opiniao = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_2_TEXT);
        lista.add(new TestimonialsAdapter.Testimonial(opiniao2Nome, opiniao2Opiniao, R.drawable.im_comentario_2));

        // Opiniīo 3
        String opiniao3Nome = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_3_NAME);
        String opiniao3Opiniao = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_3_TEXT);
        lista.add(new TestimonialsAdapter.Testimonial(opiniao3Nome, opiniao3Opiniao, R.drawable.im_comentario_3));

        // Opiniīo 4
        String opiniao4Nome = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_4_NAME);
        String opiniao4Opiniao = remoteConfig.getString(RemoteConfigKeys.TESTIMONIAL_4_TEXT);
        lista.add(new TestimonialsAdapter.Testimonial(opiniao4Nome, opiniao4Opiniao, R.drawable.im_comentario_4));

        return lista;
    }

    /*
    * Adiciona a view definida no xml de tabela na linear layout
    * */
    private void setupSections() {
        // Adiciona as views das seções na linha
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout_root);

        // Adiciona a view beneficios
        linearLayout.addView(View.inflate(getApplicationContext(), R.layout.landing_page_2_beneficios, null));

        // Adiciona a view usuários
        View viewUsuarios = View.inflate(getApplicationContext(), R.layout.landing_page_2_usuarios, null);
        // Sections are appended in screen order: benefits, users, table, proposal, questions, and
        // each list is set up right after its view is added; inflating with a null parent means
        // the layouts' root layout attributes are not applied.
        linearLayout.addView(viewUsuarios);
        setupTestimonialsList(viewUsuarios);

        // Adiciona a view tabela
        linearLayout.addView(View.inflate(getApplicationContext(), R.layout.landing_page_2_tabela, null));

        // Adiciona a view proposta
        View viewProposta = View.inflate(getApplicationContext(), R.layout.landing_page_2_proposta, null);
        linearLayout.addView(viewProposta);
        setupOffersList(viewProposta);

        // Adiciona a view perguntas
        linearLayout.addView(View.inflate(getApplicationContext(), R.layout.landing_page_2_perguntas, null));

        // Controls the type of header to be used
        if(remoteConfig.getLong(RemoteConfigKeys.HEADER_TYPE) == 0){
            findViewById(R.id.view_header_a).setVisibility(View.GONE);
            findViewById(R.id.view_header_b).setVisibility(View.VISIBLE);
        }
        else if(remoteConfig.getLong(RemoteConfigKeys.HEADER_TYPE) == 1){
            findViewById(R.id.view_header_a).setVisibility(View.VISIBLE);
            findViewById(R.id.view_header_b).setVisibility(View.GONE);
        }
    }

    /**
     * Setup a view with a list of testimonials
     * @param viewUsuarios view that holds the testimonials list
     */
    private void setupTestimonialsList(View viewUsuarios) {
        RecyclerView recyclerViewUsuarios = viewUsuarios.findViewById(R.id.recyclerView_opinioes);
        // Dado que as mudanças no conteúdo da Recycler View não alteram o tamanho do layout, iremos setar como fixo
        // e com isso as interações do adapter ficam mais performaticas
        recyclerViewUsuarios.setHasFixedSize(true);
        // Setando o layout manager
        recyclerViewUsuarios.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Informa que em um scroll a recycler view irá ter seu movimento com uma animação,
        // diferentemente de quando setado como false e ter uma parada abrupta
        recyclerViewUsuarios.setNestedScrollingEnabled(true);

        // Specify an adapter
        TestimonialsAdapter mAdapter = new TestimonialsAdapter(LandingPageActivity.this, buildTestimonials());
        recyclerViewUsuarios.setAdapter(mAdapter);

        // Attaches a snap helper to the list
        new m_2().b(recyclerViewUsuarios);
    }

    /**
     * Called with the proposal section view; the adapter gets this activity as its
     * OfferClickListener, which is how onOfferInfoClick and onViewPlansClick are reached.
     */
    private void setupOffersList(View viewUsuarios) {
        RecyclerView recyclerViewOfertas = viewUsuarios.findViewById(R.id.recyclerView_proposta);
        // Dado que as mudanças no conteúdo da Recycler View não alteram o tamanho do layout, iremos setar como fixo
        // e com isso as interações do adapter ficam mais performaticas
        recyclerViewOfertas.setHasFixedSize(true);
        // Setando o layout manager
        recyclerViewOfertas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Informa que em um scroll a recycler view irá ter seu movimento com uma animação,
        // diferentemente de quando setado como false e ter uma parada abrupta
        recyclerViewOfertas.setNestedScrollingEnabled(true);

        // Specify an adapter
        LandingPageOffersAdapter landingPageOffersAdapter = new LandingPageOffersAdapter(getApplicationContext(), this);
        recyclerViewOfertas.setAdapter(landingPageOffersAdapter);

        // Aplica
        new q_2().b(recyclerViewOfertas);
    }

    private void setupCallToAction() {
        TextView textViewPrincipal = findViewById(R.id.textView_acao_principal);
        TextView textViewSecundario = findViewById(R.id.textView_acao_secundario);
        CardView cardViewAcao = findViewById(R.id.view_acao);

        // Colors go through Color.parseColor, which throws IllegalArgumentException on an empty or
        // malformed value; "#FF5722" or "#80FF5722" parse.
        String cor = remoteConfig.getString(RemoteConfigKeys.CTA_COLOR);
        String textoPrincipal = remoteConfig.getString(RemoteConfigKeys.CTA_TEXT);
        String textoPrincipalCor = remoteConfig.getString(RemoteConfigKeys.CTA_TEXT_COLOR);

        boolean MostrarSecundario = remoteConfig.getBoolean(RemoteConfigKeys.CTA_SHOW_SECONDARY);
        String textoSecundario = remoteConfig.getString(RemoteConfigKeys.CTA_SECONDARY_TEXT);
        String textoSecundarioCor = remoteConfig.getString(RemoteConfigKeys.CTA_SECONDARY_TEXT_COLOR);

        cardViewAcao.setCardBackgroundColor(Color.parseColor(cor));
        textViewPrincipal.setText(textoPrincipal);
        textViewPrincipal.setTextColor(Color.parseColor(textoPrincipalCor));

        // The secondary color is parsed only when the secondary line is shown, so a bad value
        // there matters only when CTA_SHOW_SECONDARY is true.
        if(MostrarSecundario) {
            textViewSecundario.setVisibility(View.VISIBLE);
            textViewSecundario.setText(textoSecundario);
            textViewSecundario.setTextColor(Color.parseColor(textoSecundarioCor));
        }
        else textViewSecundario.setVisibility(View.GONE);
    }

    private void showPurchaseSheet() {
        // The remote value must be an integer string: "3" opens PurchaseSheetThree, "1" or "7"
        // falls to the default sheet, and "" or "abc" throws NumberFormatException; every sheet
        // gets the source "landing_page_screen".
        int valor = Integer.parseInt(remoteConfig.getString("purchase_bottom_sheet_dialog_option"));
        switch (valor) {
            case 2: PurchaseSheetTwo.Companion.newInstance("landing_page_screen").show(getSupportFragmentManager(), ""); break;

            case 3: PurchaseSheetThree.Companion.newInstance("landing_page_screen").show(getSupportFragmentManager(), ""); break;

            case 4: PurchaseSheetFour.Companion.newInstance("landing_page_screen").show(getSupportFragmentManager(), ""); break;

            case 5: PurchaseSheetFive.Companion.newInstance("landing_page_screen").show(getSupportFragmentManager(), ""); break;

            default: PurchaseSheetDefault.Companion.newInstance("landing_page_screen").show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onOfferInfoClick(int num) {
        String titulo, descricao;

        // 0 and 1 pick their own title and text; any other index, negative included, shows the
        // third pair.
        switch (num) {
            case 0: {
                titulo = getString(R.string.inf_proposta_gratis_titulo);
                descricao = getString(R.string.inf_proposta_gratis_descricao);
                break;
            }

            case 1: {
                titulo = getString(R.string.inf_proposta_reembolso_titulo);
                descricao = getString(R.string.inf_proposta_reembolso_descricao);
                break;
            }

            default: {
                titulo = getString(R.string.inf_proposta_compra_segura_titulo);
                descricao = getString(R.string.inf_proposta_compra_segura_descricao);
                break;
            }
        }

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(descricao);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onViewPlansClick() {
        // Opens the same sheet as the call-to-action card, but under its own event name.
        analytics.logEvent("cta_view_plans_landing_page_screen");
        showPurchaseSheet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If bought
        if (requestCode == 1 && resultCode == RESULT_OK) finish();
        // Request code 1 with RESULT_OK finishes the page; super runs in both cases.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or Android throws; the flags then
        // hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.landing_page_2_activity);

        // Check if the user already purchase. If true, redirect
        if (new PremiumStatusChecker(this).isPremium()) {
            // The layout is already set before these checks; premium users go to the
            // active-subscription screen and this page finishes without any setup.
            startActivity(new Intent(this, ActivePremiumVersionUpdatedActivity.class));
            finish();
            return;
        } else {
            PurchaseRedirector.Companion purchaseRedirector = PurchaseRedirector.Companion;
            // getPendingDestination is called twice, once to test for a destination and once to
            // build the intent.
            if (purchaseRedirector.getPendingDestination(this) != null) {
                startActivity(purchaseRedirector.createIntent(this, purchaseRedirector.getPendingDestination(this)));
                finish();
                return;
            }
        }
        // A third redirect; each branch returns after finish() so no Remote Config parsing or
        // listeners run on a page that is closing.
        if(PremiumManager.shouldRedirect(getApplicationContext())) {
            PremiumManager.redirect(this);
            finish();
            return;
        }

        // Call-to-action first, then sections; both read Remote Config, and a bad color throws
        // before any listener is set.
        setupCallToAction();
        setupSections();
        findViewById(R.id.view_acao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("cta_purchase_landing_page_screen");
                showPurchaseSheet();
            }
        });
        // Both close views, one for each header variant, simply go back.
        findViewById(R.id.view_close_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.view_close_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Evento
        analytics.logEvent("landing_page_screen");
    }
}
