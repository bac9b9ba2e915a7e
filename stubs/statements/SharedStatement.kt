// Stand-in for Room's shared statement under the name core/BodyInfoRepository's kind 0 imports; it is Room's own.
package statements

typealias SharedStatement = androidx.room.SharedSQLiteStatement
