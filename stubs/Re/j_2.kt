// Stand-in for kotlin-reflect's renamed Java class descriptor type; only app.analytics.AppHelpers names it.
package Re

interface j_2 : Ee.f_2
