/*
 * Sends the user on to a purchase flow or shows a landing page whose texts, colors, sizes and
 * visibility come from remote configuration keys. onCreate first sends premium users to the
 * active-premium screen. Depending on the landing-page flags, it may instead hand off to the
 * purchase screen or another landing page and finish. It then fills two horizontal carousels,
 * benefits and testimonials, and styles the title, steps, statistic, hook and action sections from
 * the same keys. Both the action and hook views open the purchase screen for a result, and
 * RESULT_OK closes this page. attachBaseContext swaps in the language stored in preferences before
 * any resources load.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import base.BaseActivity;
import config.RemoteConfigKeys;
import prefs.PremiumPreferences;
import settings.LanguagePreferences;

import com.google.firebase.remoteconfig.a_2;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.TestimonialsAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.Locale;

@Deprecated
public class LandingPage_1_activity extends BaseActivity {

    /**
     * Builds three benefit cards in fixed order: workout plan, progress and no ads. Each card
     * pairs a remote title and description with a bundled drawable; the position read in onCreate
     * is passed to BenefitsAdapter alongside this list.
     */
    private ArrayList buildBenefits() {
        ArrayList b_s = new ArrayList();

        String title = remoteConfig.r(RemoteConfigKeys.LP1_WORKOUT_PLAN_BENEFIT_TITLE);
        String description = remoteConfig.r(RemoteConfigKeys.LP1_WORKOUT_PLAN_BENEFIT_DESCRIPTION);

        b_s.add(new BenefitsAdapter.BenefitItem(title, description, R.drawable.pur_plano_treino));

        title = remoteConfig.r(RemoteConfigKeys.LP1_PROGRESS_BENEFIT_TITLE);
        description = remoteConfig.r(RemoteConfigKeys.LP1_PROGRESS_BENEFIT_DESCRIPTION);

        b_s.add(new BenefitsAdapter.BenefitItem(title, description, R.drawable.pur_graph));

        title = remoteConfig.r(RemoteConfigKeys.LP1_NO_ADS_BENEFIT_TITLE);
        description = remoteConfig.r(RemoteConfigKeys.LP1_NO_ADS_BENEFIT_DESCRIPTION);

        b_s.add(new BenefitsAdapter.BenefitItem(title, description, R.drawable.pur_no_ads));

        return b_s;
    }

    /**
     * Builds four testimonial cards, one per text and author key pair, each bound to its own
     * bundled picture in the same order.
     */
    private ArrayList buildTestimonials() {
        ArrayList t_s = new ArrayList();
        String testimony = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_1_TEXT);
        String testifier = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_1_AUTHOR);

        t_s.add(new TestimonialsAdapter.TestimonialItem(testimony, testifier, R.drawable.im_comentario_1));

        testimony = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_2_TEXT);
        testifier = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_2_AUTHOR);

        t_s.add(new TestimonialsAdapter.TestimonialItem(testimony, testifier, R.drawable.im_comentario_2));

        testimony = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_3_TEXT);
        testifier = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_3_AUTHOR);

        t_s.add(new TestimonialsAdapter.TestimonialItem(testimony, testifier, R.drawable.im_comentario_3));

        testimony = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_4_TEXT);
        testifier = remoteConfig.r(RemoteConfigKeys.LP1_TESTIMONIAL_4_AUTHOR);

        t_s.add(new TestimonialsAdapter.TestimonialItem(testimony, testifier, R.drawable.im_comentario_4));

        return t_s;
    }
    /**
     * Obtained when the activity object is built, so buildBenefits, buildTestimonials and
     * styleViews can read it from onCreate onward.
     */
    private a_2 remoteConfig = a_2.n();
    /**
     * Initial benefit index, set from the intent in onCreate before setupRecyclers passes it to
     * BenefitsAdapter; it is 0 when the extra is absent.
     */
    private int position = 0;
    /**
     * Reads every styling key first, then applies them section by section. Each optional section
     * is made visible and filled only when its show flag is true; otherwise it is set to GONE.
     */
    private void styleViews() {
        findViewById(R.id.imageView_fechar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView textView_titulo = (TextView) findViewById(R.id.textView_titulo);

        View view_passos = findViewById(R.id.view_passos);
        TextView textView_passos_titulo = (TextView) findViewById(R.id.textView_passos_titulo);
        TextView textView_passos_1 = (TextView) findViewById(R.id.textView_passos_1);
        TextView textView_passos_2 = (TextView) findViewById(R.id.textView_passos_2);
        TextView textView_passos_3 = (TextView) findViewById(R.id.textView_passos_3);

        View view_estatistica = findViewById(R.id.view_estatistica);
        TextView textView_estatistica = (TextView) findViewById(R.id.textView_estatistica);

        View view_gancho = findViewById(R.id.view_gancho);
        TextView textView_gancho = (TextView) findViewById(R.id.textView_gancho);

        View view_acao = findViewById(R.id.view_acao);
        TextView textView_acao_principal = (TextView) findViewById(R.id.textView_acao_principal);
        TextView textView_acao_secundario = (TextView) findViewById(R.id.textView_acao_secundario);

        boolean show_titulo = remoteConfig.k(RemoteConfigKeys.LP1_TITLE_SHOW);
        String titulo_cor = remoteConfig.r(RemoteConfigKeys.LP1_TITLE_COLOR);
        // Sizes arrive as long and are narrowed to int, then passed to setTextSize, which treats
        // the number as scaled pixels; a value of 22 gives 22sp text.
        int titulo_s = (int) remoteConfig.p(RemoteConfigKeys.LP1_TITLE_SIZE);
        String titulo = remoteConfig.r(RemoteConfigKeys.LP1_TITLE_TEXT);

        boolean show_passos = remoteConfig.k(RemoteConfigKeys.LP1_STEPS_SHOW);
        String passos_t = remoteConfig.r(RemoteConfigKeys.LP1_STEPS_TITLE);
        String passos_1 = remoteConfig.r(RemoteConfigKeys.LP1_STEP_1);
        String passos_2 = remoteConfig.r(RemoteConfigKeys.LP1_STEP_2);
        String passos_3 = remoteConfig.r(RemoteConfigKeys.LP1_STEP_3);
        String passos_cor = remoteConfig.r(RemoteConfigKeys.LP1_STEPS_COLOR);

        boolean show_estat = remoteConfig.k(RemoteConfigKeys.LP1_STAT_SHOW);
        String estat_text = remoteConfig.r(RemoteConfigKeys.LP1_STAT_TEXT);
        String estat_cor = remoteConfig.r(RemoteConfigKeys.LP1_STAT_COLOR);
        int estat_s = (int) remoteConfig.p(RemoteConfigKeys.LP1_STAT_SIZE);


        boolean show_gancho = remoteConfig.k(RemoteConfigKeys.LP1_HOOK_SHOW);
        String gancho_cor = remoteConfig.r(RemoteConfigKeys.LP1_HOOK_COLOR);
        int gancho_s = (int) remoteConfig.p(RemoteConfigKeys.LP1_HOOK_SIZE);
        String gancho_text = remoteConfig.r(RemoteConfigKeys.LP1_HOOK_TEXT);


        String acao_cor = remoteConfig.r(RemoteConfigKeys.LP1_ACTION_COLOR);
        String acao_text = remoteConfig.r(RemoteConfigKeys.LP1_ACTION_TEXT);
        String acao_text_cor = remoteConfig.r(RemoteConfigKeys.LP1_ACTION_TEXT_COLOR);

        boolean secun_show = remoteConfig.k(RemoteConfigKeys.LP1_SECONDARY_SHOW);
        String secun_text = remoteConfig.r(RemoteConfigKeys.LP1_SECONDARY_TEXT);
        String secun_cor = remoteConfig.r(RemoteConfigKeys.LP1_SECONDARY_COLOR);


        if (show_titulo) {
            textView_titulo.setVisibility(View.VISIBLE);
            textView_titulo.setText(titulo);
            textView_titulo.setTextSize(titulo_s);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each color key applied here must hold a valid color such as #RRGGBB.
            textView_titulo.setTextColor(Color.parseColor(titulo_cor));

        } else {
            textView_titulo.setVisibility(View.GONE);
        }

        if (show_passos) {
            view_passos.setVisibility(View.VISIBLE);
            textView_passos_titulo.setText(passos_t);
            textView_passos_1.setText(passos_1);
            textView_passos_2.setText(passos_2);
            textView_passos_3.setText(passos_3);

            // One parsed color tints all three step cards and the text of the third step.
            int cor = Color.parseColor(passos_cor);

            //Mudando a cor dos cards
            CardView cardViewPasso1 = (CardView) findViewById(R.id.cardView_passo_1);
            CardView cardViewPasso2 = (CardView) findViewById(R.id.cardView_passo_2);
            CardView cardViewPasso3 = (CardView) findViewById(R.id.cardView_passo_3);

            cardViewPasso1.setCardBackgroundColor(cor);
            cardViewPasso2.setCardBackgroundColor(cor);
            cardViewPasso3.setCardBackgroundColor(cor);

            //Mudando a cor do label de finalização
            textView_passos_3.setTextColor(cor);

        } else {
            view_passos.setVisibility(View.GONE);
        }

        if (show_estat) {
            view_estatistica.setVisibility(View.VISIBLE);
            textView_estatistica.setText(estat_text);
            textView_estatistica.setTextSize(estat_s);
            textView_estatistica.setTextColor(Color.parseColor(estat_cor));

        } else {
            view_estatistica.setVisibility(View.GONE);
        }

        if (show_gancho) {
            view_gancho.setVisibility(View.VISIBLE);
            textView_gancho.setText(gancho_text);
            textView_gancho.setTextSize(gancho_s);
            textView_gancho.setTextColor(Color.parseColor(gancho_cor));

        } else {
            view_gancho.setVisibility(View.GONE);
        }


        // The main action area has no show flag, so its background, text and text color are always
        // applied.
        view_acao.setBackgroundColor(Color.parseColor(acao_cor));
        textView_acao_principal.setText(acao_text);
        textView_acao_principal.setTextColor(Color.parseColor(acao_text_cor));

        // This result can still be overridden after styleViews, since onCreate hides the secondary
        // text when the premium preferences ask for it.
        if (secun_show) {
            textView_acao_secundario.setVisibility(View.VISIBLE);
            textView_acao_secundario.setText(secun_text);
            textView_acao_secundario.setTextColor(Color.parseColor(secun_cor));
        } else {
            textView_acao_secundario.setVisibility(View.GONE);
        }

    }
    /**
     * Sets up both horizontal carousels, each with its own snap helper instance, and attaches the
     * two purchase entry points.
     */
    private void setupRecyclers() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_beneficios);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(new BenefitsAdapter(this, buildBenefits(), position));

        p_2 snapHelper = new p_2();
        snapHelper.b(recyclerView);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_opinioes);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(new TestimonialsAdapter(this, buildTestimonials()));

        snapHelper = new p_2();
        snapHelper.b(recyclerView);

        // The action view and the hook view both use request code 1, which onActivityResult
        // matches to close this page when the purchase screen returns RESULT_OK.
        findViewById(R.id.view_acao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getApplicationContext(), PurchaseActivity.class), 1);
            }
        });

        findViewById(R.id.view_gancho).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getApplicationContext(), PurchaseActivity.class), 1);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        Configuration overrideConfiguration = base.getResources().getConfiguration();
        String languageToLoad = new LanguagePreferences(base).getLanguage(); // your language
        Locale locale = new Locale(languageToLoad);

        Context nbase = null;
        if (Build.VERSION.SDK_INT >= 24) {
            overrideConfiguration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            overrideConfiguration.setLocales(localeList);

            nbase = base.createConfigurationContext(overrideConfiguration);

        } else {
            overrideConfiguration.setLocale(locale);
            nbase = base.createConfigurationContext(overrideConfiguration);
        }
        super.attachBaseContext(nbase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and a cancel or any other result leaves the page open;
        // every result still reaches the superclass.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, the latest point at which it is
        // accepted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.lp_1_activity);

        // Read before setupRecyclers, which hands it to the benefits adapter.
        position = getIntent().getIntExtra("pos_beneficio_inicial", 0);

        // Premium users go to the active-premium screen, and a disabled landing page sends users
        // to the purchase screen. Landing page version 1 goes to the complete plans screen or the
        // other landing page, depending on the show_purchase_plans_complete_screen flag. Version
        // 0, or any value other than 1, keeps this page.
        if (new PremiumPreferences(this).isPremium()){
            startActivity(new Intent(this, ActivePremiumVersionUpdatedActivity.class));
            finish();
        } else if (!remoteConfig.k(RemoteConfigKeys.LANDING_PAGE_ENABLED)) {
            startActivity(new Intent(this, PurchaseActivity.class));
            finish();
        } else if ((remoteConfig.p(RemoteConfigKeys.LANDING_PAGE_VERSION))!=0) {
            long aLong = (remoteConfig.p(RemoteConfigKeys.LANDING_PAGE_VERSION));
            if(aLong ==1){
                if (com.google.firebase.remoteconfig.a_2.n().k("show_purchase_plans_complete_screen")){
                    startActivity(SubsPlansCompleteActivity.Companion.createIntent(this, false));
                } else {
                    startActivity(new Intent(this, LandingPageActivity.class));
                }
                finish();
            }
        }
        // finish() does not stop this method, so the carousels and styling are still built on a
        // finishing activity; the layout set above lets the view lookups succeed.
        setupRecyclers();
        styleViews();

        // Runs after styleViews, so it wins over the remote secondary-show flag and hides the text
        // even when that flag is true.
        if (new PremiumPreferences(this).shouldHideSecondaryAction()){
            findViewById(R.id.textView_acao_secundario).setVisibility(View.GONE);
        }

    }


    
}
