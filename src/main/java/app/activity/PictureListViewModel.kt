package app.activity

import android.app.Application
import androidx.lifecycle.ViewModel

/** A picture list's model; its options' pictures are loaded with this application's context (ShareCallbackLambda kind 20). */
class PictureListViewModel(val application: Application) : ViewModel()
