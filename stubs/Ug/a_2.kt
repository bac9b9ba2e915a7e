// Stand-in for WorkManager's internal runtime-extras holder (obfuscated Ug.a_2), built with a kind number by the merged classes.
package Ug

class a_2(@JvmField val kind: Int)
