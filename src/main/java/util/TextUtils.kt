package util

/** Replaces every match of the pattern in the input. */
fun replaceRegex(pattern: String, input: String, replacement: String): String = Regex(pattern).replace(input, replacement)
