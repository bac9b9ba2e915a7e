package com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ActionDispatcher
import app.ui.actions.DeferredAction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import update.UpdateModuleBinding
import androidx.activity.viewModels
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.viewModel.UpdateViewModel
import dranenia.ActivityInjector

/**
 * "What's new" after an app update (opened by the main screen once per version change): the
 * options of UpdateViewModel, one page each; the button turns the page, and on the last one opens
 * the rating screen and closes (app.dispatch3.ActionDispatcher's last branch).
 */
class UpdateModuleActivity : BaseActivity() {
    private var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    private val viewModel: UpdateViewModel by viewModels()

    /** The screen's views (layout deferred_action_2, through DeferredAction kind 9): the pages, their dots and the button. */
    val binding by lazy { DeferredAction(this, 9).invoke() as UpdateModuleBinding }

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
        setContentView(binding.root)
        firebaseEvents.registerSimpleEvent("update_module_screen")
        val options = viewModel.buildOptionList()
        binding.viewPager2.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = options.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = layoutInflater.inflate(R.layout.item_update_option, parent, false)
                // ViewPager2 pages fill the pager.
                page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val option = options[position]
                val item = holder.itemView
                item.findViewById<ImageView>(R.id.optionIcon).setImageResource(option.iconRes)
                item.findViewById<TextView>(R.id.optionTitle).setText(option.title)
                item.findViewById<TextView>(R.id.optionDescription).setText(option.description)
                item.findViewById<View>(R.id.actionButton).visibility = View.GONE
            }
        }
        TabLayoutMediator(binding.tabLayout as TabLayout, binding.viewPager2) { _, _ -> }.attach()
        binding.button.setOnCompCtaClickListener(ActionDispatcher(this, 12))
    }
}
