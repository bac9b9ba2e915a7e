/*
 * An Android ViewModel with no state or behaviour of its own.
 */
package app.activity

import androidx.lifecycle.ViewModel

class ActivityHostViewModel : ViewModel()
