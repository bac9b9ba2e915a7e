package app.util4

/** The Facebook login tooltip's colour style (facebook-login ToolTipPopup.Style: BLUE or BLACK). */
typealias GoogleFitLogHolder = com.facebook.login.widget.ToolTipPopup.Style
