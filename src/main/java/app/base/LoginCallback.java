/*
 * Handles a finished Task in one of five ways chosen by type, casting target to whatever that way
 * needs: a login activity, a coroutine continuation, a survey provider, a Context or a
 * CountDownLatch. The listener only routes the result, so target and type must match or the cast
 * throws ClassCastException.
 */
package app.base;

import kotlinx.coroutines.CancellableContinuation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ManualPurchase;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.Survey;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity;

import app.catalog.CatalogProvider;
import app.billing2.AppHelpers;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public final class LoginCallback implements OnCompleteListener {
    public final int type;
    public final Object target;

    public LoginCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        Object target = this.target;
        switch (type) {
            case 0:
                final MainIntroLoginActivity mainIntroLoginActivity = (MainIntroLoginActivity) target;
                // Success hands over to onLoginSucceeded and then passes the application context
                // on; any failure calls onLoginFailed.
                if (task.isSuccessful()) {
                    mainIntroLoginActivity.firebaseAuth.getCurrentUser();
                    mainIntroLoginActivity.onLoginSucceeded();
                    com.bumptech.glide.c_2.q(mainIntroLoginActivity.getApplicationContext());
                } else {
                    mainIntroLoginActivity.onLoginFailed();
                }
                break;
            case 1:
                CancellableContinuation cancellable = (CancellableContinuation) target;
                Exception exception = task.getException();
                // Bridges the Task to a coroutine: an exception resumes with a failure, a
                // cancelled task cancels the continuation, and otherwise it resumes with the
                // result.
                if (exception == null) {
                    if (task.isCanceled()) {
                        cancellable.cancel(null);
                    } else {
                        cancellable.resumeWith(task.getResult());
                    }
                } else {
                    cancellable.resumeWith(kotlin.ResultKt.createFailure(exception));
                }
                break;
            case 2:
                if (task.isSuccessful()) {
                    // toObject gives null when the document does not exist, which ends this
                    // branch.
                    Survey survey = ((DocumentSnapshot) task.getResult()).toObject(Survey.class);
                    if (survey != null) {
                        CatalogProvider catalogProvider = (CatalogProvider) target;
                        Context context = catalogProvider.context;
                        // A survey is considered only if it is active and not yet marked handled
                        // for its id.
                        if (context != null && survey.isActive() && !AppHelpers.getBooleanPreference(context, "research_id_" + survey.getId() + "has_handled", false)) {
                            // ran falls in 1 to 100; with population 30, values 1 to 30 save the
                            // survey as JSON to show, about a 30 percent chance, while 31 to 100
                            // mark it handled and clear the pending survey. The saving path leaves
                            // has_handled unset.
                            int ran = new Random().nextInt(100) + 1;
                            if (ran <= survey.getPopulation()) {
                                AppHelpers.saveStringPreference(context, "research_to_show", new Gson().toJson(survey));
                            } else {
                                AppHelpers.saveBooleanPreference(context, "research_id_" + survey.getId() + "has_handled", true);
                                AppHelpers.saveStringPreference(context, "research_to_show", "");
                            }
                        }
                    }
                }
                break;
            case 3:
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    if (document.exists()) {
                        ManualPurchase manualPurchase = document.toObject(ManualPurchase.class);
                        Context context = (Context) target;
                        // Only an expiry later than now is stored, as a long under
                        // data_codigo_ativacao, and commit writes it synchronously.
                        if (context != null && manualPurchase.getExpiresDate() > Calendar.getInstance().getTimeInMillis()) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                            long expiresDate = manualPurchase.getExpiresDate();
                            SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
                            editor.putLong("data_codigo_ativacao", expiresDate);
                            editor.commit();
                        }
                    }
                }
                break;
            default:
                // Any type other than 0 to 3 counts the latch down whatever the task's outcome,
                // releasing a thread waiting on it.
                CountDownLatch countDownLatch = (CountDownLatch) target;
                countDownLatch.countDown();
                break;
        }
    }
}
