package promotion

/** The promotions DataStore the app component provides, under the name the worker code uses. */
typealias PromotionsDataStore = app.promotion.PromotionDataStore
