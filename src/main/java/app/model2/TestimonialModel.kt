/*
 * Holds one testimonial's text and author, rated five stars unless given.
 */
package app.model2

data class TestimonialModel(
    val title: String,
    val comment: String,
    val name: String,
    val stars: Int = 5
)
