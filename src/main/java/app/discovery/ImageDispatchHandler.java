/*
 * Handles messages on the looper it is bound to, in one of three ways fixed by kind at
 * construction. Kind 2 re-posts an empty message to itself one second later. Kind 1 routes each
 * message by its what value (3, 8 or 13) into calls on the r_2 objects reached through the message
 * payload. Any other kind passes the message to Handler's base handling. For what 8 and 13 the
 * payload is a List, processed in list order on this handler's thread; for what 3 it is a single
 * k_2.
 */
package app.discovery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.d_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.l_2;
import com.squareup.picasso.m;
import com.squareup.picasso.r_2;
import com.squareup.picasso.z_2;

import java.util.ArrayList;
import java.util.List;

public final class ImageDispatchHandler extends Handler {
    /**
     * Set once per instance; the no-argument constructor sets 0, which sends every message to
     * Handler's default handling.
     */
    public final int kind;

    public ImageDispatchHandler() {
        super();
        this.kind = 0;
    }

    public ImageDispatchHandler(Looper looper, int n) {
        super(looper);
        this.kind = n;
    }

    @Override
    public void handleMessage(Message message) {
        int n = this.kind;
        switch (n) {
            default: {
                super.handleMessage(message);
                return;
            }
            case 2: {
                // Each delivery posts one more message, so a single message starts a one-second
                // loop that does not stop by itself.
                this.sendMessageDelayed(this.obtainMessage(), 1000L);
                return;
            }
            case 1:
        }
        n = message.what;
        if (n != 3) {
            if (n != 8) {
                if (n != 13) {
                    // Any what other than 3, 8 or 13 ends in an AssertionError, which is not
                    // caught here.
                    throw new AssertionError((Object)("Unknown handler message received: " + message.what));
                }
                List list = (List)message.obj;
                n = list.size();
                for (int n2 = 0; n2 < n; ++n2) {
                    k_2 action = (k_2)list.get(n2);
                    r_2 rVar = action.a;
                    // Looks up action.d through the get of the l_2 held at rVar.d.b; a null result
                    // gives a null bitmap below.
                    m cached = (m)((l_2)rVar.d.b).get(action.d);
                    Bitmap bitmap = cached != null ? cached.a : null;
                    z_2 stats = rVar.e;
                    if (bitmap != null) {
                        // Sends empty message 0 to stats.b when a bitmap was found and 1 when it
                        // was not, before the action itself is handled.
                        stats.b.sendEmptyMessage(0);
                    } else {
                        stats.b.sendEmptyMessage(1);
                    }
                    if (bitmap != null) {
                        // A hit calls rVar.b with the bitmap and the value 1 and a null exception;
                        // a miss hands the action to rVar.c instead.
                        rVar.b(bitmap, 1, action, null);
                    } else {
                        rVar.c(action);
                    }
                }
            }
            else {
                List list = (List)message.obj;
                n = list.size();
                for (int i = 0; i < n; ++i) {
                    d_2 hunter = (d_2)list.get(i);
                    r_2 rVar = hunter.b;
                    k_2 single = hunter.v;
                    ArrayList joined = hunter.w;
                    boolean hasJoined = joined != null && !joined.isEmpty();
                    // A d_2 with neither a single action nor any joined actions is skipped; a null
                    // joined list counts as empty.
                    if (single == null && !hasJoined) continue;
                    Uri uri = hunter.i.a;
                    Exception exception = hunter.A;
                    Bitmap bitmap = hunter.x;
                    int n3 = hunter.z;
                    if (single != null) {
                        // The same bitmap, value z and exception go to the single action first and
                        // then to each joined action in list order, so one result serves several
                        // actions.
                        rVar.b(bitmap, n3, single, exception);
                    }
                    if (hasJoined) {
                        int n4 = joined.size();
                        for (int j = 0; j < n4; ++j) {
                            rVar.b(bitmap, n3, (k_2)joined.get(j), exception);
                        }
                    }
                }
            }
        } else {
            // For what 3, obj holds one k_2 rather than a list.
            k_2 action = (k_2)message.obj;
            action.a.a(action.a());
        }
    }
}
