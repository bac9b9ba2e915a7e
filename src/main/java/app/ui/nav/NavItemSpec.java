/*
 * A marker interface that extends ObserverLambda and adds no members of its own.
 */
package app.ui.nav;

import navigation.ObserverLambda;

public interface NavItemSpec extends ObserverLambda {
}
