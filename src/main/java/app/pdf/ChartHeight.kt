package app.pdf

/** The report's height class under the name ShareReportCaptureJob reads it. */
typealias ChartHeight = ExerciseAdapterFactory
