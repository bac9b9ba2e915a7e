package app.tasks

/** The handle of a job started by LinearBarcodeWriter.runWhenCondition, kept so the job can be cancelled. */
typealias DialogHelper = kotlinx.coroutines.Job

/** The same handle under the name the freestyle workout activity reads. */
typealias DialogHelperV2 = DialogHelper
