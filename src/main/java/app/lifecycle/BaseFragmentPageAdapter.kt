package app.lifecycle

/** The fragment pager adapter base, under the name FragmentPageAdapter uses. */
typealias BaseFragmentPageAdapter = BaseStateAdapter
