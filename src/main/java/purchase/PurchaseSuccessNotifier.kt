package purchase

/** Records a successful purchase (the premium flag), under the name the plans screen uses. */
typealias PurchaseSuccessNotifier = subscription.SubscriptionManager
