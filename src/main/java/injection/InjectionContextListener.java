package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

/** Fills an activity's injected fields (its initLayout) once it has a context; kind tells which registration it is. */
public final class InjectionContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;
    public final int kind;

    public InjectionContextListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.initLayout();
    }
}
