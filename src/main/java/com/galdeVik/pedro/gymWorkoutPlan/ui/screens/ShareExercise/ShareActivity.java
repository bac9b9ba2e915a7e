/*
 * Deprecated screen that inflates the activity_share layout after BaseShareActivity's own creation
 * step.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ShareExercise;

import android.os.Bundle;

import com.galdeVik.pedro.gymWorkoutPlan.R;

@Deprecated
public class ShareActivity extends BaseShareActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

    }


}
