package app.di;

/** Entry point of the root component (AppComponent2). */
public interface ConfirmClickListener {
}
