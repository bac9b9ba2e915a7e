package providers;

/** The retained lifecycle of one activity's retained component (ScopedComponent.provider). */
public final class ProviderImpl extends retained.GoogleFitLogHolder {
}
