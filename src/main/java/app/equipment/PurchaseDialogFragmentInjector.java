package app.equipment;

/** The component view the muscle-focus sheet is injected from (a marker the component implements). */
public interface PurchaseDialogFragmentInjector {
}
