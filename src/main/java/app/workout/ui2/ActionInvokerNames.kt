package app.workout.ui2

// The exercise editor's posted steps and tutorial coroutines under the names FragmentActionInvoker
// launches them by: the same classes, by the sibling editor's order (close, load, refresh, the
// dismissed time-metric tip, sync, delete).

typealias ObserverLambda = ScrollTask
typealias ChartValueFormatter2 = StateResetCoroutine
typealias LiveDataObserver = StateLoadCoroutine
typealias BodyInfoRepository = StateRefreshCoroutine
typealias BraraVikBinding = StateUpdateCoroutine
typealias ExpandToggleClickListener = StateSyncCoroutine
typealias ActivityComponent = StateResetCoroutine
