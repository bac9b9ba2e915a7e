/*
 * Immutable holder of a single enabled flag, fixed at construction.
 */
package app.consent;

import app.analytics.MultiRoleHolder;

public final class ConsentState {
    public final boolean enabled;

    public ConsentState(boolean enabled, MultiRoleHolder role) {
        this.enabled = enabled;
    }
}
