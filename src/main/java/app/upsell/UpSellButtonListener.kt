package app.upsell

/** The up-sell thank-you button's listener: owner is the screen it closes (ClickDispatcher kind 8). */
class UpSellButtonListener(val owner: Any)
