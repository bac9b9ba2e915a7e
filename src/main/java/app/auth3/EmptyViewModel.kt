/*
 * Declares a memberless subclass of g0_2, adding no state or behaviour.
 */
package app.auth3

import androidx.lifecycle.g0_2

class EmptyViewModel : g0_2()
