/*
 * When invoked, removes key from the store's prefs only if shouldRemove is true, and otherwise
 * does nothing.
 */
package app.task

import app.storage.PreferenceStore
import kotlin.jvm.internal.Lambda

public class RemoveKeyAction(@JvmField public val shouldRemove: Boolean,
    @JvmField public val store: PreferenceStore,
    @JvmField public val key: String) : Lambda<Unit>(0), Function0<Unit> {
    
    public override operator fun invoke() {
        shouldRemove.takeIf { it }?.run {
            store.prefs.remove(key)
        }
    }
    
}
