// Stand-ins for renamed Glide disk-cache internals: the cache ([c_2]: directory a, values per entry i) and an entry
// ([b_2]: readable e, its clean and dirty files, the editor f writing it).
package s3

import java.io.File

class c_2(@JvmField val a: File, @JvmField val i: Int) {
    companion object {
        /** Ends editor's edit of its entry: a successful edit turns the dirty files into the clean ones. */
        @JvmStatic
        fun a(cache: c_2, editor: Any, success: Boolean) {
            synchronized(cache) {
                val entry = (editor as app.net.TabsConnectivityHolder).first as b_2
                if (entry.f !== editor) throw IllegalStateException()
                for (index in 0 until cache.i) {
                    val dirty = entry.d[index]
                    if (success && dirty.exists()) {
                        entry.c[index].delete()
                        dirty.renameTo(entry.c[index])
                    } else {
                        dirty.delete()
                    }
                }
                if (success) entry.e = true
                entry.f = null
            }
        }
    }
}

class b_2(@JvmField val c: Array<File>, @JvmField val d: Array<File>) {
    @JvmField var e: Boolean = false
    @JvmField var f: Any? = null
}
