// Stand-in for kotlin-reflect's type-attribute translators under the decompiled name app.editor.SwitchDelegate (type 21) reads; a holds the translators.
package androidx.compose.runtime

interface k0_2 {
    val a: Any?
}
