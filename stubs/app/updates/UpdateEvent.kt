// Play in-app update's InstallState under the renamed name PurchaseFlow uses.
package app.updates

typealias UpdateEvent = com.google.android.play.core.install.InstallState
