package app.core;

/** Entry point of the activity component (AppComponent) through which the injector fills an activity's fields. */
public interface OnboardingComponent {
}
