/*
 * A marker interface that extends NavigationItemSelectedListener and adds no members of its own.
 */
package app.ui.nav;

import navigation.NavigationItemSelectedListener;

public interface NavMenuSpec extends NavigationItemSelectedListener {
}
