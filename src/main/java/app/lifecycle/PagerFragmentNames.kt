package app.lifecycle

import androidx.viewpager2.adapter.FragmentViewHolder

/** The ViewPager2 fragment adapter under the name the workout pager extends. */
typealias PagerFragmentAdapter = BaseStateAdapter

/** The ViewPager2 holder of one page's fragment (androidx FragmentViewHolder). */
typealias PagerFragmentHolder = FragmentViewHolder
