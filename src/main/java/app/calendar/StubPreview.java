/*
 * Picks one of two AppHelpers banners. ownerType 0 calls CheckedBanner, and any other value calls
 * EmptyBanner; each receives tag with bit 0 set, through d_2.R, plus the composer.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.AppHelpers;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

public final class StubPreview implements Function2 {
    public final int ownerType;
    public final int tag;

    /**
     * The parameters are tag then ownerType, the reverse of the field order. Swapping them at a
     * call site selects the wrong banner.
     */
    public StubPreview(int tag, int ownerType) {
        this.ownerType = ownerType;
        this.tag = tag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.ownerType) {
            case 0:
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                AppHelpers.CheckedBanner(d_2.R(this.tag | 1), composer);
                return Unit.INSTANCE;
            default:
                p_2 composer2 = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                AppHelpers.EmptyBanner(d_2.R(this.tag | 1), composer2);
                return Unit.INSTANCE;
        }
    }
}
