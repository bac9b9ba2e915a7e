package app.compose

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.helpers.AppUtils

/** AppUtils.createComposeView called on the context, with an action of any result. */
fun Context.createComposeView(view: View, cornerRadius: Int, hidden: Boolean, onClickAction: () -> Any?): ComposeView =
    AppUtils.createComposeView(this, view, cornerRadius, hidden) { onClickAction() }
