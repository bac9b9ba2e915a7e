package app.holder3

import android.widget.TextView

/** One row of the statistics report's card (StatsBinding.stat1 to stat13): the text it shows. */
class StatEntry(val text: TextView)
