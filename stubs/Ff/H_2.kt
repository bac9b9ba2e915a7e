// Stand-in for kotlin-reflect's renamed KotlinReflectionInternalError.
package Ff

class H_2(message: String) : Error(message)
