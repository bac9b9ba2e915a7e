/*
 * Shows a loading view while CreateCustomPlanViewModel.load() runs, then closes with RESULT_OK
 * once the loading LiveData reports false. onCreate creates the view model, starts load() and then
 * subscribes, and handleResult turns each emitted value into either a visible loading view or a
 * finished screen.
 */
package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.activity

import com.galdeVik.pedro.gymWorkoutPlan.onboard.viewModel.CreateCustomPlanViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import onboardingbinding.CreateCustomPlanBinding

class CreateCustomPlanActivity : AppCompatActivity() {

    private lateinit var binding: CreateCustomPlanBinding

    private lateinit var viewModel: CreateCustomPlanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CreateCustomPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(CreateCustomPlanViewModel::class.java)
        viewModel.load()

        observeViewModel()
    }

    private fun observeViewModel() {

        viewModel.loading.observe(this) { loading ->
            handleResult(loading)
        }
    }

    /**
     * A false value ends the activity with RESULT_OK whether or not a true value came before it,
     * so the first false value closes the screen.
     */
    private fun handleResult(showLoading: Boolean) {

        if (showLoading) {

            binding.loadingView.visibility = View.VISIBLE
        } else {

            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {

            return Intent(context, CreateCustomPlanActivity::class.java)
        }
    }
}
