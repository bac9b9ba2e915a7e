// Stand-in for the SQLite query type under the renamed package the merged utils import.
package sqlite

typealias SqlQuery = androidx.sqlite.db.SupportSQLiteQuery
