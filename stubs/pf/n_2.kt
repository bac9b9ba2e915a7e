// Stand-in for kotlin-reflect's renamed ErrorReporter; only app.analytics.AppHelpers names it.
package pf

interface n_2
