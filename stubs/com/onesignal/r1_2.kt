// Stand-in for a renamed OneSignal internal (its database helper, handed to the outcome repository kinds of
// app/holder/MultiHolder.kt; no member is called).
package com.onesignal

open class r1_2
