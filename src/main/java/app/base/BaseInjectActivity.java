package app.base;

/** Activity base whose fields ActivityInjector fills through initLayout. */
public abstract class BaseInjectActivity extends base.BaseActivity {
}
