package app.promotion

/** Where the app keeps its promotion state (the promotions preferences store). */
interface PromotionStore
