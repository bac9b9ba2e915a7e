package app.kotlin

import java.text.Normalizer

/** The text without accents: "exercício" gives "exercicio". */
fun stripDiacritics(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

@JvmName("stripDiacriticsOf")
fun String.stripDiacritics(): String = stripDiacritics(this)

/** The words of a search text: split on runs of white space, without empty ones. */
fun splitBySpaces(text: String): List<String> = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

@JvmName("splitBySpacesOf")
fun String.splitBySpaces(): List<String> = splitBySpaces(this)

/** A whole number without its fraction ("80", not "80.0"); any other value as it is ("82.5"). */
fun formatFloatTrimmed(value: Float): String =
    if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()

@JvmName("formatFloatTrimmedOf")
fun Float.formatFloatTrimmed(): String = formatFloatTrimmed(this)
