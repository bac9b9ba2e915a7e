package com.galdeVik.pedro.gymWorkoutPlan.ui.base;

/** The app's common activity base under the name this package uses; see base.BaseActivity. */
public abstract class BaseActivity extends base.BaseActivity {
}
