package app.task;

import android.graphics.RenderEffect;
import android.graphics.Shader;

import androidx.annotation.RequiresApi;

/**
 * The blur laid over a premium-locked row (API 31 and up).
 */
@RequiresApi(31)
public final class RenderEffects {
    public static final float BLUR_RADIUS = 20.0f;

    private RenderEffects() {}

    public static RenderEffect createRenderEffect(Shader.TileMode tileMode) {
        return RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, tileMode);
    }
}
