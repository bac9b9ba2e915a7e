// Stand-ins for renamed kotlinx-coroutines internals: a producer's scope and its channel under the names the code imports.
package Hf

typealias CoroutineScopeRef = kotlinx.coroutines.channels.ProducerScope<*>

typealias FlowWrapper = kotlinx.coroutines.channels.SendChannel<*>
