// Stand-in for WorkManager's internal work processor (obfuscated N2.h_2); only named as a type by the merged classes.
package N2

class h_2
