package retrospective;

/**
 * The component view of the monthly statistics retrospective screen (a marker the injector casts
 * the activity's component to).
 */
public interface StatisticsRetrospectiveEntryPoint {
}
