/*
 * Function2, run with a composer and an Integer of change bits, that places an Android View inside
 * Compose. A full run sets the composition strategy, takes three values from composer slots (a
 * view factory, an interaction source and a click action), builds a clickable chain on F_2.a, and
 * may swap the default shape modifier. It then hands the factory and the combined modifier to
 * viewinterop a_2.a.
 */
package app.calendar;

import E0.X0_2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.layout.F_2;
import androidx.compose.runtime.T_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.ComposeView;

import app.actions.ItemAction;
import app.photo.share.ShareCallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m1.h_2;

/**
 * Function2 body that embeds the given view, makes it clickable over the full area and, on API 31
 * and later with a positive cornerRadius, blurs it by that many dp.
 */
public final class ComposeViewHost implements Function2 {
    public final ComposeView composeView;
    public final View view;
    public final boolean highlighted;
    public final Context context;
    public final Function0 onClick;
    public final int cornerRadius;

    public ComposeViewHost(ComposeView composeView, View view, boolean highlighted, Context context, Function0 onClick, int cornerRadius) {
        this.composeView = composeView;
        this.view = view;
        this.highlighted = highlighted;
        this.context = context;
        this.onClick = onClick;
        this.cornerRadius = cornerRadius;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the low two bits of changed equal 2 and composer.x() is true, only composer.L()
        // runs. For changed 6 (binary 110) the low bits are 2; for 7 they are 3, so the body runs.
        if ((changed & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            androidx.compose.ui.platform.ViewCompositionStrategy compositionStrategy = X0_2.a;
            this.composeView.setViewCompositionStrategy(compositionStrategy);
            composer.Q(5004770);
            View view = this.view;
            boolean viewChanged = composer.h(view);
            Object viewFactory = composer.G();
            T_2 empty = k_2.a;
            // The ShareCallbackLambda over view (kind 13) is rebuilt and passed to composer.Z only
            // when composer.h(view) is true or the slot holds k_2.a. Otherwise the stored instance
            // is reused.
            if (viewChanged || viewFactory == empty) {
                viewFactory = new ShareCallbackLambda(view, 13);
                composer.Z(viewFactory);
            }
            Function1 function1 = (Function1) viewFactory;
            composer.p(false);
            androidx.compose.ui.Modifier shapeModifier = e0.i_2.a;
            androidx.compose.ui.Modifier fillElement = F_2.a;
            composer.Q(1849434622);
            Object interactionSourceObject = composer.G();
            // A new MutableInteractionSource is made only when the slot holds k_2.a. Later runs
            // reuse the stored one whatever else changed.
            if (interactionSourceObject == empty) {
                interactionSourceObject = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.Z(interactionSourceObject);
            }
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSourceObject;
            composer.p(false);
            // When highlighted is false, the indication is null. When it is true, R.s_2.a receives
            // NaN, a colour resolved from context, and true.
            androidx.compose.foundation.Indication indication = this.highlighted ? R.s_2.a(Float.NaN, h_2.getColor(this.context, 2131100934), true) : null;
            composer.Q(5004770);
            Function0 function0 = this.onClick;
            boolean onClickChanged = composer.f(function0);
            Object clickAction = composer.G();
            // The ItemAction is rebuilt when composer.f(onClick) is true or the slot holds k_2.a,
            // so a new onClick instance yields a new ItemAction.
            if (onClickChanged || clickAction == empty) {
                clickAction = new ItemAction(function0, 6);
                composer.Z(clickAction);
            }
            composer.p(false);
            androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.d_2.a(fillElement, interactionSource, indication, false, (Function0) clickAction, 28);
            // shapeModifier stays e0.i_2.a unless the device is on API 31 or later and
            // cornerRadius is above 0. Values 0 or -4 keep the default; 12 becomes i0.a_2(12f,
            // 12f, false, 3) passed to graphics a_2.a.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                float radius = this.cornerRadius;
                if (Float.compare(radius, 0) > 0 && Float.compare(radius, 0) > 0) {
                    shapeModifier = androidx.compose.ui.graphics.a_2.a(new i0.a_2(radius, radius, false, 3));
                }
            }
            androidx.compose.ui.viewinterop.a_2.a(function1, clickableModifier.then(shapeModifier), null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
