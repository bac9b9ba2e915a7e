package updatedatabase;

/** Entry point of the DI graph (app.di) through which UpdateDataBaseActivity reaches its component. */
public interface ComponentProvider {
}
