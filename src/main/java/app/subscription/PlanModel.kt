/*
 * Holds one subscription plan row's name, SKU, timestamp and plan number.
 */
package app.subscription

class PlanModel(val planName: String, val sku: String, val timestampMillis: Long, val planNumber: String )
