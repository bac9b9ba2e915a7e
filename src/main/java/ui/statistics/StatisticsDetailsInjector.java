package ui.statistics;

/** Entry point of StatisticsDetailsFragment that a component of the DI graph (app.di) implements. */
public interface StatisticsDetailsInjector {
}
