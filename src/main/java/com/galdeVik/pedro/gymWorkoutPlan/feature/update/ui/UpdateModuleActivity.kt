package com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.viewModel.UpdateViewModel
import dranenia.ActivityInjector

/**
 * "What's new" after an app update (opened by the main screen once per version change): the
 * options of UpdateViewModel, then a button that closes it.
 */
class UpdateModuleActivity : BaseActivity() {
    private var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    private val viewModel: UpdateViewModel by viewModels()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 17))
    }

    override fun initLayout() {
        if (!injected) {
            injected = true
            firebaseEvents = (generatedComponent() as AppComponent).appModule.analyticsTracker.get() as FirebaseEventLogger
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_module)
        firebaseEvents.registerSimpleEvent("update_module_screen")
        val options = findViewById<LinearLayout>(R.id.updateOptions)
        for (option in viewModel.buildOptionList()) {
            val item = layoutInflater.inflate(R.layout.item_update_option, options, false)
            item.findViewById<ImageView>(R.id.optionIcon).setImageResource(option.iconRes)
            item.findViewById<TextView>(R.id.optionTitle).setText(option.title)
            item.findViewById<TextView>(R.id.optionDescription).setText(option.description)
            options.addView(item)
        }
        findViewById<View>(R.id.actionButton).setOnClickListener { finish() }
    }
}
