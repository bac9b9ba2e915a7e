// Stand-in for kotlin-reflect's renamed callable types: they are the public KCallable / KProperty.
package ve

typealias g_2 = kotlin.reflect.KCallable<*>

typealias y_2 = kotlin.reflect.KProperty<*>

typealias o_2 = kotlin.reflect.KMutableProperty<*>
