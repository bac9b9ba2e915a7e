package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

fun dump(v: View, depth: Int = 0) {
    val id = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "-" }
    val t = (v as? TextView)?.text?.toString()?.take(30) ?: ""
    System.err.println("  ".repeat(depth) + v.javaClass.simpleName + " " + id + " [" + v.left + "," + v.top + "," + v.right + "," + v.bottom + "] vis=" + v.visibility + " shown=" + v.isShown + " '" + t + "'")
    if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
}
