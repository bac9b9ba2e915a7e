package update

import androidx.lifecycle.H_2
import app.binding.ContentBinding
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import promotion.PromotionState

/** The in-app update helper's (ContentBinding kind 16) install-state listener: it posts the download progress to the helper's state. */
class UpdateStateListener(val binding: ContentBinding) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val liveData = binding.extra as H_2<PromotionState>
        val current = liveData.d() ?: PromotionState()
        liveData.j(current.copy(max = state.totalBytesToDownload().toInt(), progress = state.bytesDownloaded().toInt()))
    }
}
