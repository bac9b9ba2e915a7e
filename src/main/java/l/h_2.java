package l;

/** The activity base that LocalizedActivity extends: the app's common base.BaseActivity. */
public abstract class h_2 extends base.BaseActivity {
}
