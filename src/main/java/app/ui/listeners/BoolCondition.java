/*
 * Answers one yes-or-no question; MultiLongClickListener returns it as the long-click result.
 */
package app.ui.listeners;

public interface BoolCondition {
    boolean matches();
}
