// Stand-in for kotlin-reflect's renamed function-descriptor implementation that ActionDispatcher's copy builder builds.
package uf

interface c_2 : Ee.v
