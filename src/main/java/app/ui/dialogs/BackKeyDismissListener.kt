package app.ui.dialogs

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyDismissListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only a back key release is consumed; its key-down and all other keys return false and
        // reach the system.
        return if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            true // Consumir o evento, para que o sistema não o processe posteriormente
        } else {
            false // Não consumir o evento, para que o sistema o trate normalmente
        }
    }
}
