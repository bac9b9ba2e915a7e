// Stand-in for kotlin-reflect's renamed SmartList: a plain list.
package Cf

class g_2<T> : ArrayList<T>()
