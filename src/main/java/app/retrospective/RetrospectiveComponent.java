package app.retrospective;

/** Entry point of the activity component (AppComponent) through which the injector fills an activity's fields. */
public interface RetrospectiveComponent {
}
