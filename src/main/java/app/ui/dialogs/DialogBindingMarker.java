/*
 * Declares an empty interface that adds a type and no behavior.
 */
package app.ui.dialogs;

public interface DialogBindingMarker {}
