// Stand-ins for Hamcrest's renamed Description (b_2) and SelfDescribing (d_2) that the merged MultiTypeHandler names.
package Ig

interface b_2

interface d_2 {
    fun describeTo(description: b_2)
}
