package updatemodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the update screen: its title, description and icon resources. */
data class UpdateOption(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val iconRes: Int,
)
