// Stand-in for a renamed kotlin-reflect internal: a type parameter bounding a Java type (only collected into a set).
package typeparams

interface ReminderFragmentEntryPoint
