package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_3

/** The landing page's testimonials are the app's review cards: title, comment and author. */
typealias Testimonial = app.model2.TestimonialModel
