/*
 * Builds a static int table once, when the class loads, with one slot per BottomSheetType
 * constant. Slot 0 is set to 1 and slot 1 to 2, and any further slots stay 0.
 */
package app.exercise.tabs;

import app.ui.sheet.BottomSheetType;

public abstract class PhotoActionSwitchMap {
    public static final int[] $SwitchMap$app$sheets$BottomSheetType;

    static {
        int[] iArr = new int[BottomSheetType.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError while reading the enum
        // constant skips only that slot, which then stays 0.
        try {
            BottomSheetType sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            BottomSheetType sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$sheets$BottomSheetType = iArr;
    }
}
