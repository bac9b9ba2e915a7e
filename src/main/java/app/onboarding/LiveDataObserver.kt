package app.onboarding

/** The onboarding screens' LiveData observer around a function, under the other name they use. */
typealias LiveDataObserver = ObserverAdapter
