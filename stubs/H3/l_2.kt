// Renamed library name: the fragment MultiTypeHandler's kind 15 names in its description (a served androidx Fragment).
package H3

typealias l_2 = androidx.fragment.app.Fragment
