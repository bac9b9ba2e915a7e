/*
 * Declares no members, so implementing it adds no methods at all.
 */
package app.ui.actions;

public interface Tagged {
}
