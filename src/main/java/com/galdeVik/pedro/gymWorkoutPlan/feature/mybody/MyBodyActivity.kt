package com.galdeVik.pedro.gymWorkoutPlan.feature.mybody

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bodybinding.MyBodyBinding

class MyBodyActivity : AppCompatActivity() {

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

    }

    private fun setupListeners() {}
}
