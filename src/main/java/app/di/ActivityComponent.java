package app.di;

/** The activity component (AppComponent) under the name some injectors cast it to; qd.b_2 builds these. */
public class ActivityComponent extends AppComponent implements updatedatabase.ComponentProvider {
    public ActivityComponent(AppComponent2 rootComponent, ScopedComponent scopedComponent) {
        super(rootComponent, scopedComponent);
    }
}
