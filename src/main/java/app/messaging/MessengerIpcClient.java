/*
 * Behaves in one of two ways depending on the constructor. Built with a Paint, it writes integer
 * codes for stroke cap, join, style, blend mode, alpha and color to that Paint and reads cap and
 * join back as codes. In that role, state caches the blend mode, requestQueue the color filter
 * wrapper and executor the shader. Built through getInstance, it is a lazily created singleton
 * holding the application context, a one-thread scheduled executor and an ActivityComponent that
 * takes enqueued requests.
 */
package app.messaging;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import l0.K_2;
import l0.V_2;
import l0.h_2;
import l0.l_2;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public final Object target;
    public Object requestQueue;
    public int state;
    public Object executor;

    public MessengerIpcClient(Paint paint) {
        this.state = 3;
        this.target = paint;
    }

    // 0 = butt, 1 = round, 2 = square
    public int getStrokeCapCode() {
        Paint.Cap strokeCap = ((Paint) this.target).getStrokeCap();
        // The ordinal plus one is matched, so ROUND (ordinal 1) hits case 2 and gives 1, SQUARE
        // hits case 3 and gives 2, and BUTT or a null cap give 0.
        switch (strokeCap == null ? -1 : strokeCap.ordinal() + 1) {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    // 0 = miter, 1 = round, 2 = bevel
    public int getStrokeJoinCode() {
        Paint.Join strokeJoin = ((Paint) this.target).getStrokeJoin();
        // Join ordinals go through the h_2 switch map table; a null join or an unmatched entry
        // returns 0.
        switch (strokeJoin == null ? -1 : h_2.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()]) {
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    public void setAlphaFraction(float f) {
        // Rounded, not truncated: 0.5 gives 127.5, which rint takes to 128.
        int rint = (int) ((float) Math.rint(f * 255.0f));
        ((Paint) this.target).setAlpha(rint);
    }

    public void setBlendMode(int i) {
        // The Paint is touched only when K_2.l reports a change from the cached code; API 29 and
        // up use V_2.a, older versions a PorterDuffXfermode from K_2.G.
        if (!K_2.l(this.state, i)) {
            this.state = i;
            Paint paint = (Paint) this.target;
            if (Build.VERSION.SDK_INT >= 29) {
                V_2.a.a(paint, i);
            } else {
                paint.setXfermode(new PorterDuffXfermode(K_2.G(i)));
            }
        }
    }

    public void setColor2(long j) {
        int color = K_2.E(j);
        ((Paint) this.target).setColor(color);
    }

    public void setColorFilter2(l_2 colorFilterWrapper) {
        // A null wrapper clears the Paint's filter and is cached as null.
        this.requestQueue = colorFilterWrapper;
        Paint paint = (Paint) this.target;
        paint.setColorFilter(colorFilterWrapper != null ? colorFilterWrapper.a : null);
    }

    public void setShader2(Shader shader) {
        this.executor = shader;
        ((Paint) this.target).setShader(shader);
    }

    public void setStrokeCap2(int i) {
        Paint.Cap cap;
        if (K_2.o(i, 2)) {
            cap = Paint.Cap.SQUARE;
        } else if (K_2.o(i, 1)) {
            cap = Paint.Cap.ROUND;
        } else {
            // Any code not matched as 2 or 1 leaves the cap at BUTT.
            cap = K_2.o(i, 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        }
        ((Paint) this.target).setStrokeCap(cap);
    }

    public void setStrokeJoin2(int i) {
        Paint.Join join;
        if (K_2.p(i, 0)) {
            join = Paint.Join.MITER;
        } else if (K_2.p(i, 2)) {
            join = Paint.Join.BEVEL;
        } else {
            // Codes matched as none of 0, 2 or 1 fall back to MITER.
            join = K_2.p(i, 1) ? Paint.Join.ROUND : Paint.Join.MITER;
        }
        ((Paint) this.target).setStrokeJoin(join);
    }

    public void setStyle2(int i) {
        Paint.Style style;
        if (i == 1) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        ((Paint) this.target).setStyle(style);
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        // The class lock creates the instance once even under concurrent first calls, and wrapping
        // stops callers reconfiguring the single named thread.
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                zze.zza();
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.requestQueue = new ActivityComponent(this);
        this.state = 1;
        this.executor = scheduledExecutorService;
        // The application context is kept rather than the caller's, so the singleton does not hold
        // a shorter-lived Context.
        this.target = context.getApplicationContext();
    }

    public synchronized Task enqueue(DeleteSeriesTutorialEvent deleteSeriesTutorialEvent) {
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(deleteSeriesTutorialEvent.toString()));
        }
        ActivityComponent activityComponent = (ActivityComponent) this.requestQueue;
        // the current connection refused the request, so start a new one
        if (!activityComponent.d(deleteSeriesTutorialEvent)) {
            ActivityComponent activityComponent2 = new ActivityComponent(this);
            this.requestQueue = activityComponent2;
            // The new component becomes requestQueue before the retry, so later requests go to it
            // too; the returned task comes from the request's own completionSource.
            activityComponent2.d(deleteSeriesTutorialEvent);
        }
        return deleteSeriesTutorialEvent.completionSource.getTask();
    }
}
