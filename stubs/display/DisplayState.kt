// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package display

import java.util.Locale

class DisplayState(val kind: Int) {
    var alpha: Int = 0
    var number: Int = 0
    var maxCharacterCount: Int = 0
    var visible: Boolean? = null
    var resourceId: Int = 0
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var textAppearanceId: Int? = null
    var textAppearanceWithTextId: Int? = null
    var shapeAppearanceId: Int? = null
    var shapeAppearanceOverlayId: Int? = null
    var shapeAppearanceWithTextId: Int? = null
    var text: String? = null
    var contentDescriptionId: Int = 0
    var gravity: Int? = null
    var horizontalOffset: Int? = null
    var verticalOffset: Int? = null
    var horizontalOffsetWithText: Int? = null
    var verticalOffsetWithText: Int? = null
    var additionalHorizontalOffset: Int? = null
    var additionalVerticalOffset: Int? = null
    var locale: Locale? = null
}
