package ug

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/** An object stream for reading an expectedClass: the classes it meets are loaded through that class's loader. */
class u_2(private val expectedClass: Class<*>, input: InputStream) : ObjectInputStream(input) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> =
        try {
            Class.forName(desc.name, false, expectedClass.classLoader)
        } catch (e: ClassNotFoundException) {
            super.resolveClass(desc)
        }
}
