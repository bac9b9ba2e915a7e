package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common2.AppHelpers

/** Hands the dialog's result to the fragment that listens for it (app.common2.AppHelpers.publishFragmentResult). */
fun publishFragmentResult(fragment: Fragment, result: Bundle) = AppHelpers.publishFragmentResult(fragment, result)
