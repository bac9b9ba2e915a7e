package app.pages

import app.statistics.StatisticsModel
import app.statistics.WorkoutStatisticsFragment
import app.util5.AppUtils

/** The statistics pages of one time range, as the statistics details sheet builds them. */
object StatisticsPages {
    @JvmStatic
    fun create(days: Int, statisticsModel: StatisticsModel): WorkoutStatisticsFragment =
        AppUtils.createStatisticsFragment(days, statisticsModel)
}
