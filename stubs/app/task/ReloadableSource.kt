// Stand-in for a renamed library internal reached only by kinds 3 and 4 of app.task.FocusActionFunction (the
// decompiled code named it a week row's adapter's data source): a source that reloads and releases.
package app.task

interface ReloadableSource {
    fun reload()
    fun release()
}
