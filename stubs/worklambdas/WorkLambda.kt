// Stand-in for a renamed WorkManager internal that only the merged library kind (16) of app/binding/LayoutBinding.kt reaches.
package worklambdas

class WorkLambda(val owner: Any?, val kind: Int)
