package injection;

/** Entry point through which a fragment's component manager reaches its host activity's component. */
public interface ComponentContextHolder {
}
