package com.galdeVik.pedro.gymWorkoutPlan.feature.mybody

import android.os.Bundle
import app.exercise.tabs.MyBodyFragment
import base.BaseActivity
import bodybinding.MyBodyBinding

/**
 * The body screen's host: the photo timeline, the weight / measures / history pages and the add
 * button (app.exercise.tabs.MyBodyFragment). Its fragments read their component and the shared
 * BodyInfoViewModel from this activity; the record sheet they open closes it once saved.
 */
class MyBodyActivity : BaseActivity() {

    private lateinit var binding: MyBodyBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the binding before setContentView and before setupViews and setupListeners,
        // which reach views through it.
        binding = MyBodyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        if (supportFragmentManager.findFragmentById(binding.container.id) == null) {
            supportFragmentManager.beginTransaction().replace(binding.container.id, MyBodyFragment()).commit()
        }
    }

    private fun setupListeners() {}
}
