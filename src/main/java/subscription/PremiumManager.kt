package subscription

/** LandingPage3Activity's name for premium.PremiumManager. */
typealias PremiumManager = premium.PremiumManager
