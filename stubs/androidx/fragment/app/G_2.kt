// Renamed fragment name: the served androidx Fragment under the name the code imports.
package androidx.fragment.app

typealias G_2 = Fragment
