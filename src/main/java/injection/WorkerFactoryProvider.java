package injection;

/** Entry point of the root component through which the worker factory is reached. */
public interface WorkerFactoryProvider {
}
