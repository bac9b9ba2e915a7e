package sd;

/**
 * A holder that hands out its generated component as a(); under its long name, generatedComponent(),
 * it is the same holder as component.GeneratedComponentHolder.
 */
public interface b_2 extends component.GeneratedComponentHolder {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
