// Stand-in for kotlin-reflect's renamed Java-side ErrorReporter; only app.analytics.AppHelpers names it.
package Je

interface d_2 : pf.n_2
