// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.engine

class EngineExecutor
