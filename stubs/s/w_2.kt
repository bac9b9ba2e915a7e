// Renamed appcompat name: the served AppCompatEditText (which receives committed IME content) under the name the code imports.
package s

typealias w_2 = androidx.appcompat.widget.AppCompatEditText
