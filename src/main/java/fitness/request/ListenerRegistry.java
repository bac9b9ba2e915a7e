/*
 * Exposes one shared raw HashMap of listeners through the static instance field.
 */
package fitness.request;

import java.util.HashMap;

public final class ListenerRegistry {	

	public final HashMap listeners;
	public static final ListenerRegistry instance = new ListenerRegistry();
	
	public ListenerRegistry() {
		this.listeners = new HashMap();
	}
}
