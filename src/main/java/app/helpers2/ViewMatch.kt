package app.helpers2

import android.view.View

/** A view found by AppHelpers.findMatchingViews and the path key it was reached by. */
data class ViewMatch(val view: View, val key: String)
