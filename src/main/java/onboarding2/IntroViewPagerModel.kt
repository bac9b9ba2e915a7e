/*
 * Holds the title, subtitle and image id shown on one intro pager page.
 */
package onboarding2

data class IntroViewPagerModel(
    val title: String,
    val subtitle: String,
    val image: Int,
)
