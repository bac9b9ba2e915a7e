package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.statistics.StatisticsAdapter
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import download.WorkoutUiUtils
import dranenia.ActivityInjector

/**
 * Muscle recovery map: the body's front and back, each muscle colored by its saved fatigue level
 * (the main screen lowers the levels hourly). Redrawn each time the screen shows.
 */
class MuscleFatigueActivity : BaseActivity() {
    lateinit var database: DatabaseHelper
    var muscleFatigues = ArrayList<MuscleFatigue>()
    /** The muscles' list adapter; DispatchFunction kind 10 refreshes it after an edit. */
    lateinit var adapter: StatisticsAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 28))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_muscle_fatigue)
        database = DatabaseHelper(this)
        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        muscleFatigues = database.getMuscleFatigues()
        WorkoutUiUtils.fillMuscleFatigueViews(this, findViewById<FrameLayout>(R.id.front), muscleFatigues)
        WorkoutUiUtils.fillMuscleFatigueViewsAlt(this, findViewById<FrameLayout>(R.id.back), muscleFatigues)
        // The muscles' list (StatisticsAdapter kind 1): a row opens the edit dialog, which saves through kind 10 of DispatchFunction.
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@MuscleFatigueActivity)
            adapter = StatisticsAdapter().also {
                this@MuscleFatigueActivity.adapter = it
                it.selection = muscleFatigues
                it.items = muscleFatigues
                it.listener = this@MuscleFatigueActivity
            }
        }
    }

    /** Stores the shown fatigue levels (the save menu item). */
    fun saveMuscleFatigue() {
        muscleFatigues.forEach { database.saveMuscleFatigue(it) }
        finish()
    }
}
