// Stand-in for the decompiled delegate app.editor.SwitchDelegate(type) holds before Android P; keeps its kind and flag.
package app.support

class LegacyDelegate(@JvmField val kind: Int, @JvmField val flag: Boolean)
