package adapters

/** The testimonials pager's adapter, under the name the full plans screen uses. */
typealias TestimonialsPagerAdapter = app.ui.adapter.TestimonialAdapter
