/*
 * Runs connect() on the BillingManager that the given ActionDispatcher returns as its target.
 * Every kind value makes that same call, and the cast throws if the target is not a
 * BillingManager.
 */
package app.billing.listener;

import app.dispatch4.ActionDispatcher;

public final class ConnectRunnable implements Runnable {
    public final int kind;
    public final ActionDispatcher owner;

    public ConnectRunnable(ActionDispatcher actionDispatcher, int kind) {
        this.kind = kind;
        this.owner = actionDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BillingManager) this.owner.getTarget()).connect();
                return;
            default:
                ((BillingManager) this.owner.getTarget()).connect();
                return;
        }
    }
}
