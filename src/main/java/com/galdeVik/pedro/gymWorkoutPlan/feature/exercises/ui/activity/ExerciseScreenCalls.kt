/*
 * Adds short extension aliases that forward directly to ViewPager2, toggle-group and toolbar
 * library methods, with no logic of their own.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButtonToggleGroup

// Library calls the exercise screens make under their short names.

fun MaterialButtonToggleGroup.a(listener: MaterialButtonToggleGroup.OnButtonCheckedListener) = addOnButtonCheckedListener(listener)

fun ViewPager2.a(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)

/**
 * Inflates the menu into the toolbar's existing items without clearing them first.
 */
fun Toolbar.m(menuRes: Int) = inflateMenu(menuRes)
