package rules

/** The rule-file callback of a model task (DispatchingCallback: a(file) hands the model and file to the task). */
typealias ModelCallbacks = app.exercise.tabs.DispatchingCallback
