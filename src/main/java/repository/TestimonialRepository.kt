/*
 * Builds four TestimonialModel entries, numbered 1 to 4, from three string resources each.
 */
package repository

import android.content.Context
import app.model2.TestimonialModel
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The four reviews the subscription plans screen shows, from the app's strings. */
class TestimonialRepository {

    /**
     * The strings are read from the given Context on every call, so they follow its current
     * locale, and each call returns a new list. Adding a testimonial means adding its title, quote
     * and name strings as well as an entry here.
     */
    fun getTestimonials(context: Context): List<TestimonialModel> = listOf(
        TestimonialModel(
            title = context.getString(R.string.sub_testimonial_1),
            comment = context.getString(R.string.sub_testimonial_1_quote),
            name = context.getString(R.string.sub_testimonial_1_name),
        ),
        TestimonialModel(
            title = context.getString(R.string.sub_testimonial_2),
            comment = context.getString(R.string.sub_testimonial_2_quote),
            name = context.getString(R.string.sub_testimonial_2_name),
        ),
        TestimonialModel(
            title = context.getString(R.string.sub_testimonial_3),
            comment = context.getString(R.string.sub_testimonial_3_quote),
            name = context.getString(R.string.sub_testimonial_3_name),
        ),
        TestimonialModel(
            title = context.getString(R.string.sub_testimonial_4),
            comment = context.getString(R.string.sub_testimonial_4_quote),
            name = context.getString(R.string.sub_testimonial_4_name),
        ),
    )
}
