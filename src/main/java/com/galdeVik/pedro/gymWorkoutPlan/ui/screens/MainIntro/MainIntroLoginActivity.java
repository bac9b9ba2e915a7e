/*
 * Intro login screen: onCreate inflates activity_intro_login, hands a new MainIntroLoginFragment
 * and the container id to a fragment transaction, and makes the container visible 500 ms later.
 * finish fades the screen out.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MainIntro;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galdeVik.pedro.gymWorkoutPlan.R;

public class MainIntroLoginActivity extends AppCompatActivity {


    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so this fade pair replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro_login);

        //Delay the container appearance by half a second
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the activity has gone away, so it returns early
                // when no application context is available.
                if (getApplicationContext() == null) return;
                findViewById(R.id.container).setVisibility(View.VISIBLE);
            }
        }, 500);
        FragmentTransaction transaction = getSupportFragmentManager().m();
        transaction.b(R.id.container, new MainIntroLoginFragment());
        transaction.j();
    }


}
