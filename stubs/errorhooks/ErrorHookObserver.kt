// Stand-in for a renamed RxJava observer that carries an error hook ([errorConsumer]).
package errorhooks

class ErrorHookObserver(@JvmField val errorConsumer: Any?)
