/*
 * Serializable value that describes one statistics card: its kind, period, time, value, unit and
 * chart data, plus an optional icon and title. Both secondary constructors pass defaults to the
 * five-argument constructor, which always sets the period to SEVEN.
 */
package app.statistics

import java.io.Serializable

class StatisticsModel : Serializable {
    /**
     * In this form the time defaults to -1.
     */
    constructor(t: StatisticKind, v: Float, u: String = "", c: List<*>?) :
        this(t, -1f, v, u, c)

    constructor(t: StatisticKind, time: Float, v: Float, u: String,  c: List<*>?) {
        type = t
        period = PeriodType.SEVEN
        value = v
        this.time = time
        unit = u
        chart = c
    }

    /** The muscle card's model: its icon and title; it has no kind of its own and opens as WORKOUT. */
    constructor(icon: Int, title: Int) : this(StatisticKind.WORKOUT, -1f, 0f, "", null) {
        this.icon = icon
        this.title = title
    }

    /**
     * icon and title stay 0 unless the card constructor sets them, and they are left out of equals
     * and hashCode, so two models that differ only in these fields compare equal.
     */
    var icon: Int = 0
    var title: Int = 0
    val type: StatisticKind
    val period: PeriodType
    val time: Float
    val value: Float
    val unit: String
    val chart: List<*>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticsModel) return false
        if (type != other.type) return false
        if (period != other.period) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        if (time.compareTo(other.time) != 0) return false
        if (value.compareTo(other.value) != 0) return false
        if (unit != other.unit) return false
        // Chart lists compare by their contents, and two null charts are equal.
        if (chart != other.chart) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + (chart?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatisticsModel(type=$type, period=$period, time=$time, value=$value, unit=$unit, chart=$chart)"
    }

}
