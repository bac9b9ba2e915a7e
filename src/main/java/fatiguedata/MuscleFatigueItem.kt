package fatiguedata

/** One muscle's fatigue as a calculation hands it over: the app muscle tag and its fatigue level. */
data class MuscleFatigueItem(val muscle: Int, val fatigue: Float)
