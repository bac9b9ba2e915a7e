// Stand-in for Glide's renamed Encoder and Options.
package u3

import java.io.File

/** Writes data to a file; true when it all got written. */
interface c_2 {
    fun C(data: Any, file: File, options: i_2): Boolean
}

/** Load options. */
class i_2
