/*
 * Declares MarkerInterface, an empty interface with no methods or constants.
 */
package app.dialogs;

public interface MarkerInterface {
}
