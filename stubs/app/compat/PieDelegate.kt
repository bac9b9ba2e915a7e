// Stand-in for the decompiled delegate app.editor.SwitchDelegate(type) holds from Android P on; keeps its kind.
package app.compat

class PieDelegate(@JvmField val kind: Int)
