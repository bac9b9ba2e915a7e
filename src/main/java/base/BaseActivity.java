package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities: an AppCompatActivity that holds its activity component
 * (built once by qd.b_2 from the application's AppComponent2) and an initLayout hook in which
 * the activity fills its injected fields.
 */
public abstract class BaseActivity extends AppCompatActivity implements sd.b_2 {
    private volatile qd.b_2 activityComponentManager;

    /** Fills the activity's injected fields; called once a context is available. */
    public void initLayout() {
    }

    @Override
    public Object a() {
        if (activityComponentManager == null) {
            synchronized (this) {
                if (activityComponentManager == null) {
                    activityComponentManager = new qd.b_2(this);
                }
            }
        }
        return activityComponentManager.a();
    }

    public Object getComponent() {
        return generatedComponent();
    }

    /** View models come from the component's factory (as the other DI bases hand them out). */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
    }
}
