/*
 * Wraps a SQL string that a() returns, that E() throws inside a JsonIOException, and that c()
 * ignores.
 */
package app.net

import com.google.gson.JsonIOException

class QueryHolder(@JvmField val sql: String, index: Int) : R6.m, z2.d_2 {

    override fun E(): Any? {
        throw JsonIOException(sql)
    }

    override fun a(): String {
        return sql
    }

    override fun c(statement: z2.c_2) {

    }
}
