// Stand-ins for kotlin-reflect's renamed DescriptorRenderer options (l_2, a: locked) and renderer (h_2).
package ef

class l_2 {
    @JvmField var a: Boolean = false
}

class h_2(@JvmField val options: l_2)
