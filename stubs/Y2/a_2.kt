// Stand-in for WorkManager's internal task-executor type (obfuscated Y2.a_2); only named as a type by the merged classes.
package Y2

interface a_2
