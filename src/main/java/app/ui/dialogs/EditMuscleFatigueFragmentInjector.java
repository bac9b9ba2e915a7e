package app.ui.dialogs;

/**
 * Marks the component that injects EditMuscleFatigueFragment; the fragment casts its generated
 * component to this and then to SubComponent.
 */
public interface EditMuscleFatigueFragmentInjector {}
