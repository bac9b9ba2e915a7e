package qd;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.ScopedComponent;
import component.GeneratedComponentHolder;

/**
 * Builds, once, the component of one activity: an AppComponent over the application's
 * AppComponent2 and a ScopedComponent of its own.
 */
public class b_2 implements sd.b_2 {
    public final Activity activity;
    public final Object lock = new Object();
    public volatile AppComponent component;
    public final app.core.s_2 savedStateHandleHolder = new app.core.s_2();

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object a() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    AppComponent2 root = (AppComponent2) ((GeneratedComponentHolder) activity.getApplication()).generatedComponent();
                    component = new ActivityComponent(root, new ScopedComponent(root));
                }
            }
        }
        return component;
    }

    /** The component, under the name the activities' generatedComponent() asks it by. */
    public Object generatedComponent() {
        return a();
    }

    /** The holder of the activity's view-model creation extras. */
    public app.core.s_2 d() {
        return savedStateHandleHolder;
    }
}
