// Stand-in for renamed kotlin-reflect internals that only the merged library kind 2 of app/ui/layout/LayoutHolder.kt reaches.
package storage

interface LazyStorage
