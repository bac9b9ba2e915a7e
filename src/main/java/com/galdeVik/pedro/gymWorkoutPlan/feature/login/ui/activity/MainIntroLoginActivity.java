/*
 * Runs the sign-in screen, which offers Facebook, Google and email login or leaving without an
 * account, and reports the outcome to its caller as an activity result. onCreate finishes at once
 * when FirebaseAuth's h() is non-null. Otherwise it reads the LOGIN_STYLE extra, which picks the
 * title, the up button and whether the continue-without-account link shows. Each button click
 * records loginMethod before starting its flow. A Facebook token goes to the view model, whose
 * user event starts the backup sync. The base-class hooks overridden here swap the progress
 * overlay with the sign-in buttons, and navigateToHome logs a create or login event and sets the
 * STATUS extra.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ConnectivityChecker;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;

import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;
import app.analytics2.FirebaseEventLogger;
import app.db.DatabaseHelper;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.events2.AppEventTracker;
import appsflyer.AppsFlyerEventTracker;
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.BaseLoginActivity;
import com.galdeVik.pedro.gymWorkoutPlan.viewmodel.LoginViewModel;
import logging.ScreenLogger;

import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import com.facebook.login.LoginResult;

/**
 * Screen state is held in loginStyle and loginMethod. The two views progressView and ctasView are
 * shown and hidden as a pair by the loading, failure and error paths.
 */
public class MainIntroLoginActivity extends BaseLoginActivity {
    // region controllers
    public CallbackManager callbackManager;

    // endregion
    private LoginViewModel viewModel;
    /**
     * Set only when the intent has extras, so it stays null otherwise. onStop reads it to decide
     * whether to log the first finished onboarding.
     */
    private String initialLoginStyle;
    /**
     * These three are assigned by initLayout from the app component, so they are set before
     * onCreate logs its first events.
     */
    @Inject
    public AnalyticsTracker loginTracker;
    @Inject
    public MetaEventLogger analyticsTracker;
    @Inject
    public ScreenLogger onboardingTracker;


    // region Views

    private View progressView;
    /**
     * The container of the sign-in buttons, hidden while a login or sync is in progress and shown
     * again on any failure.
     */
    private View ctasView;
    LoginButton facebookLoginButton;
    CardView facebookCard;
    CardView emailCard;
    // endregion

    public static String STATE_WELCOME = "LOGIN_WELCOME";
    /**
     * In this mode the up button is hidden, the continue link depends on remote config, and the
     * email flow starts in create-account mode.
     */
    public static String STATE_CREATE_ACCOUNT = "LOGIN_CREATE_ACCOUNT";
    public static String STATE_INSIDE_APP = "LOGIN_INSIDE_APP";



    /**
     * Starts as STATE_WELCOME and is replaced by the LOGIN_STYLE extra in onCreate when extras
     * exist.
     */
    private String loginStyle = STATE_WELCOME;

    /**
     * The auth holder a Facebook credential callback reports to. This screen signs in through its
     * view model, so none is set here.
     */
    public Object authRepository;

    /** The progress overlay, as the Facebook login callback hides it. */
    public View getProgressLayout() {
        return progressView;
    }

    /** The sign-in buttons, shown again when the email sign-in finds no connection. */
    public View getContentView() {
        return ctasView;
    }

    /** The screen the login flow shows (one of the STATE_ values), as the back-press handler reads it. */
    public String getCurrentScreenType() {
        return loginStyle;
    }

    /**
     * Returns the shared FirebaseRemoteConfig instance on each call; getContinueVisibility fetches
     * the same instance directly.
     */
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    }
    /**
     * Guards initLayout so the trackers are assigned only once per activity instance.
     */
    private boolean injected;

    public MainIntroLoginActivity() {
        // Context-available listeners run early in the activity's onCreate, so initLayout has
        // filled the trackers before onCreate uses them.
        addOnContextAvailableListener(context -> initLayout());
    }

    /** Fills the injected trackers once, and hands them to the base's sync receiver. */
    @Override
    public void initLayout() {
        if (!injected) {
            injected = true;
            // The casts tie this screen to concrete tracker types; a different component binding
            // would throw ClassCastException here.
            AppComponent2 singletonComponent = ((AppComponent) getComponent()).appModule;
            loginTracker = (FirebaseEventLogger) singletonComponent.analyticsTracker.get();
            analyticsTracker = (AppEventTracker) singletonComponent.preferenceRepository.get();
            onboardingTracker = new ScreenLogger((AppsFlyerEventTracker) singletonComponent.attributionTracker.get());
            // These hand the same trackers to the base class. super.loginTracker is a separate
            // base field that receives onboardingTracker, not this class's loginTracker.
            primaryTracker = loginTracker;
            secondaryTracker = analyticsTracker;
            super.loginTracker = onboardingTracker;
        }
    }
    /**
     * Stays ANONYMOUS until a sign-in button is clicked. trackLoginEvent has no case for
     * ANONYMOUS, so it logs nothing in that state.
     */
    public LoginMethod loginMethod = LoginMethod.ANONYMOUS;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, R.color.surface_primary);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        // Sets the default result so every exit without a login still reports RESULT_OK with no
        // extras: the early exit below, "continue without account", and back or up. navigateToHome
        // overwrites it with a STATUS extra.
        setResult(Activity.RESULT_OK);

        // The early exit skips setContentView, so no view is set up. The caller gets the plain
        // RESULT_OK set just above, and the overridden finish plays the exit transition.
        if (FirebaseAuth.getInstance().h() != null) {
            finish();
            return;
        }


        setContentView(R.layout.activity_intro_login);

        // When extras exist but hold no LOGIN_STYLE, the style falls back to STATE_WELCOME.
        if (getIntent().getExtras() != null) {
            loginStyle = getIntent().getExtras().getString("LOGIN_STYLE", STATE_WELCOME);
            initialLoginStyle = loginStyle;
        }

        // Must run after loginStyle is read, because the up button depends on it.
        setupActionBar();

        // Created before any Facebook click; onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        loginTracker.logEvent("main_intro_login_screen");
        analyticsTracker.logScreenView("main_intro_login_screen");

        loginTracker.logEvent("start_create_profile");

        // Logar evento de criar perfil iniciado
        analyticsTracker.logEvent("start_create_profile");

        // setupViews must come before observeViewModel and any hook that touches progressView or
        // ctasView. Otherwise those fields are still null.
        setupViews();
        updateTitleForLoginStyle();
        observeViewModel();
    }

    /**
     * isCreate picks the event family, and loginMethod picks the provider; each event goes to both
     * trackers. For example, FACEBOOK with isCreate false logs "login_facebook_with_profile"
     * twice, once per tracker.
     */
    public void trackLoginEvent(boolean isCreate) {
        if (isCreate) {
            switch (loginMethod) {
                case GOOGLE:
                    // Logar google como criar perfil
                    loginTracker.logEvent("create_profile_with_google");
                    analyticsTracker.logEvent("create_profile_with_google");
                    break;
                case FACEBOOK:
                    // Logar facebook como criar perfil
                    loginTracker.logEvent("create_profile_with_facebook");
                    analyticsTracker.logEvent("create_profile_with_facebook");
                    break;
                case EMAIL:
                    // Logar email como criar perfil
                    loginTracker.logEvent("create_profile_with_email");
                    analyticsTracker.logEvent("create_profile_with_email");
                    break;
            }
        } else {
            switch (loginMethod) {
                case GOOGLE:
                    // Logar google como login
                    loginTracker.logEvent("login_google_with_profile");
                    analyticsTracker.logEvent("login_google_with_profile");
                    break;
                case FACEBOOK:
                    // Logar facebook como login
                    loginTracker.logEvent("login_facebook_with_profile");
                    analyticsTracker.logEvent("login_facebook_with_profile");
                    break;
                case EMAIL:
                    // Logar email como login
                    loginTracker.logEvent("login_email_with_profile");
                    analyticsTracker.logEvent("login_email_with_profile");
                    break;
            }
        }
    }

    private Activity asActivity() {
        return this;
    }

    private Context asContext() {
        return this;
    }

    /**
     * A stored value of -1, or a missing key, counts as the first launch. Any other stored int,
     * including 0, means it is not the first launch.
     */
    private Boolean isFirstLaunch() {
        SharedPreferences sharedPref = getSharedPreferences(
                "FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        int versaoAntiga = sharedPref.getInt("versao_antiga", -1);
        return versaoAntiga == -1;
    }

    @Override
    protected void showLoading() {
        // Hides the buttons with INVISIBLE rather than GONE, so the layout keeps their space while
        // the overlay shows.
        if (asContext() == null) return;

        progressView.setVisibility(View.VISIBLE);
        ctasView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shared by the Facebook cancel and error paths. It restores the buttons and shows a long
     * failure toast.
     */
    protected void onLoginCancelled() {
        if (asContext() == null) return;

        progressView.setVisibility(View.INVISIBLE);
        ctasView.setVisibility(View.VISIBLE);

        Toast.makeText(asContext(),
                getString(R.string.inf_login_falha_a), Toast.LENGTH_LONG).show();
    }

    /**
     * Leaves the user on this screen with the buttons back and a short failure toast.
     */
    @Override
    public void onSyncFailed() {
        if (asContext() == null) return;

        progressView.setVisibility(View.INVISIBLE);
        ctasView.setVisibility(View.VISIBLE);

        Toast.makeText(asContext(),
                getString(R.string.inf_login_falha_a), Toast.LENGTH_SHORT).show();
    }

    /**
     * The exit transition is applied on every finish, including the early exit, the continue link
     * and navigateToHome.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right);
    }

    /**
     * Facebook's login result arrives here and reaches the callback registered in
     * loginWithFacebook only through this forward.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts Facebook login asking for public_profile and email, then registers the callback that
     * receives the result forwarded by onActivityResult.
     */
    private void loginWithFacebook(Activity activity) {
        final Activity werruactivity = activity;
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The buttons are removed with GONE while the view model exchanges the token.
                // Success then comes through getUserEvent, and failure through getErrorEvent.
                ctasView.setVisibility(View.GONE);
                viewModel.signInWithFacebook(loginResult.getAccessToken(), werruactivity);
            }

            @Override
            public void onCancel() {
                onLoginCancelled();
            }

            @Override
            public void onError(FacebookException error) {
                onLoginCancelled();
            }
        });
    }

    private void observeViewModel() {
        // Runs on every emission. onLoginSuccess does nothing in this class, so the
        // backup sync and purchase setup do the work.
        viewModel.getUserEvent().observe(this, new Observer<FirebaseUser>() {
            @Override
            public void onChanged(FirebaseUser firebaseUser) {
                // Each user emission starts the backup sync; the base's sync hooks then drive the
                // overlay and the exit.
                onLoginSuccess(firebaseUser);
                startSyncBackup();
                com.bumptech.glide.c_2.q(asActivity());
            }
        });
        // Restores the buttons, hides the overlay and shows the view model's message as a short
        // toast.
        viewModel.getErrorEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ctasView.setVisibility(View.VISIBLE);
                if (asContext() == null) return;

                progressView.setVisibility(View.INVISIBLE);
                ctasView.setVisibility(View.VISIBLE);
                Toast.makeText(asContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends the event to all three trackers, but only while isFirstLaunch holds.
     */
    private void trackFirstOnboardingFinished() {
        if (isFirstLaunch()) {
            // Logar evento de finalizar onboarding pela primeira vez
            loginTracker.logEvent("first_finished_onboarding");
            analyticsTracker.logEvent("first_finished_onboarding");
            onboardingTracker.logEvent("first_finished_onboarding");
        }
    }

    /**
     * A style matching none of the three constants changes nothing, so the title and the continue
     * link keep their layout defaults.
     */
    private void updateTitleForLoginStyle() {
        if (loginStyle.equals(STATE_WELCOME)) {
            ((TextView) findViewById(R.id.textView_title))
                    .setText(R.string.welcome_login_title);
            findViewById(R.id.view_continue_no_login).setVisibility(View.GONE);
        } else if (loginStyle.equals(STATE_CREATE_ACCOUNT)) {
            ((TextView) findViewById(R.id.textView_title))
                    .setText(R.string.registre_save_info);
            // The continue link can show only in create-account mode, and only when the remote
            // config flag is true.
            findViewById(R.id.view_continue_no_login).setVisibility(getContinueVisibility());
        } else if (loginStyle.equals(STATE_INSIDE_APP)) {
            ((TextView) findViewById(R.id.textView_title))
                    .setText(R.string.registre_save_info);
            findViewById(R.id.view_continue_no_login).setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        ctasView = findViewById(R.id.view_ctas);
        progressView = findViewById(R.id.progressBar);

        facebookLoginButton = findViewById(R.id.login_button_test);
        facebookCard = findViewById(R.id.view_login_facebook_test);

        emailCard = findViewById(R.id.view_login_email);

        TextView policiesView = findViewById(R.id.view_politicas);
        // The terms string is rendered from its HTML markup so its formatting shows in the
        // TextView.
        policiesView.setText(Html.fromHtml(getString(R.string.message_continuar_concorda_termos_html)));




        // Unlike the Google and email cards, this one starts the flow without a connectivity
        // check.
        facebookCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginMethod = LoginMethod.FACEBOOK;
                loginWithFacebook(asActivity());
            }
        });


        findViewById(R.id.view_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (asContext() != null && ConnectivityChecker.isConnected(asContext())) {
                    // loginMethod must be set before the flow starts, because navigateToHome later
                    // reads it to pick the event names.
                    loginMethod = LoginMethod.GOOGLE;
                    startGoogleLogin();
                } else {
                    Toast.makeText(asContext(), getString(R.string.inf_conexao_internet),
                            Toast.LENGTH_LONG).show();
                }
            }
        });




        emailCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (asContext() != null && ConnectivityChecker.isConnected(asContext())) {
                    loginMethod = LoginMethod.EMAIL;
                    // Email opens in create-account mode only when the screen came in as
                    // STATE_CREATE_ACCOUNT; welcome and inside-app styles open sign-in.
                    boolean isCreateAccount =
                            loginStyle.equals(STATE_CREATE_ACCOUNT);
                    startEmailLogin(isCreateAccount);
                } else {
                    Toast.makeText(asContext(), getString(R.string.inf_conexao_internet),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // Leaving here keeps the default RESULT_OK with no STATUS extra, so the caller can tell it
        // apart from a login.
        findViewById(R.id.textView_continue_without_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logar evento de continuar sem conta
                loginTracker.logEvent("create_profile_without_account");
                analyticsTracker.logEvent("create_profile_without_account");
                asActivity().finish();
            }
        });
        // Opens the privacy policy page in a browser through ACTION_VIEW with the BROWSABLE
        // category.
        findViewById(R.id.view_politicas)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(
                                Uri.parse("http://appmaker.example/politica-de-privacidade/"));
                        startActivity(intent);
                    }
                });
    }

    private void setupActionBar() {
        setSupportActionBar(findViewById(R.id.topAppBar));

        if (getSupportActionBar() != null) {

            Log.d("TAG_LOGIN_TEST", "setupActionBar: " + loginStyle);

            // Create-account mode hides up navigation, and every other style shows it.
            if (Objects.equals(loginStyle, STATE_CREATE_ACCOUNT)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up is handled as a back press, so the base's back handling also applies to the
            // toolbar arrow.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the flag is false or unset, the link is GONE.
     */
    private int getContinueVisibility() {
        boolean shouldShow = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean(
                "show_cta_continue_without_account"
        );

        if (shouldShow) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * A local profile with a non-empty id counts as an existing account.
     */
    private boolean hasAccount() {
        return !new DatabaseHelper(asContext()).getUserProfile().getId().isEmpty();
    }


    @Override
    public void onStop() {
        // Runs on every stop, not only on leaving. So the first-onboarding event can be logged
        // more than once while the preference key stays absent.
        if (initialLoginStyle != null && initialLoginStyle.equals(STATE_CREATE_ACCOUNT))
            trackFirstOnboardingFinished();
        super.onStop();
    }

    @Override
    protected void onLoginSuccess(FirebaseUser user) {

    }

    /**
     * ANONYMOUS is the starting value; the other three are set by the matching button clicks.
     */
    public enum LoginMethod {
        ANONYMOUS,
        GOOGLE,
        FACEBOOK,
        EMAIL
    }

    /**
     * Shows the overlay without touching the buttons, which a prior showLoading or Facebook
     * success has already hidden.
     */
    @Override
    protected void showSyncDialog() {
        if (asContext() == null) return;

        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * For example, with loginMethod EMAIL and an empty profile id, it logs
     * "create_profile_with_email" and returns STATUS "LOGIN_SUCCESS_WITHOUT_ACCOUNT".
     */
    @Override
    protected void navigateToHome() {
        if (asContext() == null) return;

        Toast.makeText(asContext(),
                getString(R.string.inf_login_sucesso), Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        boolean hasAccount = hasAccount();
        if (hasAccount) {
            trackLoginEvent(false);
            returnIntent.putExtra("STATUS", "LOGIN_SUCCESS_WITH_ACCOUNT");
        } else {
            trackLoginEvent(true);
            returnIntent.putExtra("STATUS", "LOGIN_SUCCESS_WITHOUT_ACCOUNT");
        }
        // Replaces the plain RESULT_OK set in onCreate, so only this path carries a STATUS extra.
        setResult(Activity.RESULT_OK, returnIntent);
        asActivity().finish();
    }

    @Override
    protected void showNoInternet() {
        // Only shows a long toast; the overlay and buttons are left as they are.
        Toast.makeText(asContext(), getString(R.string.inf_conexao_internet), Toast.LENGTH_LONG).show();
    }

    /** The sign-in task succeeded: goes on with the signed-in user. */
    public void onLoginSucceeded() {
        // Passes the base's current user to onLoginSuccess, which is empty in this class.
        onLoginSuccess(firebaseAuth.getCurrentUser());
    }

    @Override
    public void onLoginFailed() {
        // Same recovery as onSyncFailed: the buttons come back with a short failure toast.
        if (asContext() == null) return;

        progressView.setVisibility(View.INVISIBLE);
        ctasView.setVisibility(View.VISIBLE);

        Toast.makeText(asContext(),
                getString(R.string.inf_login_falha_a), Toast.LENGTH_SHORT).show();
    }
}
