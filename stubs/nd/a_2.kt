// Stand-in for Hilt's renamed fragment-get-context-fix entry point, which app.analytics.AppHelpers looks up.
package nd

interface a_2
