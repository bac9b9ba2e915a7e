/*
 * Cleans up a decimal number typed into the binding's nameInput after each edit, all of it in
 * afterTextChanged, since beforeTextChanged and onTextChanged do nothing. When the text holds more
 * than one comma or dot, it is rebuilt keeping only the first local separator. Every separator is
 * then rewritten to ',' if the stored "lang" preference, or the system locale by default, is "pt",
 * and to '.' otherwise. A length filter then allows one digit after the separator, or four
 * characters when there is none, and the text is written back only if it changed. Both
 * separatorMode branches run the same steps.
 */
package app.workout.ui4

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.binding2.ExerciseEditBinding
import app.util4.AppUtils
import ml.tensor.AppHelper

class DecimalTextWatcher : TextWatcher {

    val binding: ExerciseEditBinding

    val separatorMode: Int

    constructor(binding: ExerciseEditBinding, separatorMode: Int) {
        this.separatorMode = separatorMode
        this.binding = binding
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (separatorMode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (separatorMode) {
            0 -> {}
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        val view = binding
        when (separatorMode) {
            0 -> {
                // Which character is local depends on AppHelper.ehPortugues: when it returns true,
                // ',' is local and '.' is the other separator; otherwise the reverse.
                val localSeparator: Char = if (AppHelper.ehPortugues(view.root.context)) ',' else '.'
                val decimalSeparator: Char = if (AppHelper.ehPortugues(view.root.context)) '.' else ','
                val inputText = s.toString()
                var separatorCount = 0
                //conta os separadores decimais (vírgula ou ponto) do texto
                for (element in inputText) {
                    if (element == ',' || element == '.') {
                        separatorCount++
                    } else {
                        continue
                    }
                }

                val sb = StringBuilder(inputText)

                // A single separator of either kind is left as typed here. Example with
                // ehPortugues true: "12,5.3" counts 2 and is rebuilt as "12,53", dropping the '.'
                // and keeping the first ','; any later ',' would be dropped as well.
                if (separatorCount > 1) {
                    //reconstrói o texto mantendo apenas o primeiro separador local
                    sb.setLength(0)

                    for (i in inputText.indices) {
                        //character é o valor no i-excimo lugar de inputText
                        val character = inputText[i]

                        if ((character == localSeparator && !sb.contains(localSeparator.toString()))
                            || !(character == localSeparator || character == decimalSeparator)
                        )
                            sb.append(character)
                    }
                }

                // The fallback language is the first two characters of the first system locale's
                // string form, for example "pt" from "pt_BR".
                val defaultLang =
                    AppUtils.getPrimaryLocaleList(Resources.getSystem().configuration).locales[0].toString()
                        .substring(0, 2)
                val lang = view.root.context.applicationContext
                    .getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                    .getString("lang", defaultLang)

                // Normalizes every separator to one character, ',' when lang is "pt" and '.'
                // otherwise, so in English mode "3,5" becomes "3.5".
                val text: String =
                    if ((lang ?: defaultLang) == "pt") sb.toString().replace(".", ",") else sb.toString()
                        .replace(",", ".")

                // indexOf returns -1 when the text has no local separator, which selects the
                // four-character cap below.
                val separatorIndex = text.indexOf(localSeparator)

                // When a separator exists, both branches cap the length at separatorIndex + 2,
                // allowing one digit after it; without one the cap is four characters. Example:
                // "12,53" has its separator at 2, so the cap is 4 and setText below keeps "12,5";
                // "3.5" gets a cap of 3.
                view.nameInput.filters = if (separatorIndex != -1 && text.length - separatorIndex > 2)
                    arrayOf(InputFilter.LengthFilter(separatorIndex + 2))
                else
                    arrayOf(InputFilter.LengthFilter(if (separatorIndex != -1) separatorIndex + 2 else 4))

                // Evita updates excessivos e comparação após alterações
                if (view.nameInput.text.toString() != text) {
                    // setText calls this watcher again; on that second pass the text matches, so
                    // the recursion stops.
                    view.nameInput.setText(text)
                    // The cursor goes to the end of what the length filter kept.
                    view.nameInput.setSelection(view.nameInput.length())
                }
            }

            else -> {
                // Repeats the mode 0 branch step for step, so a change to one branch is not picked
                // up by the other.
                val localSeparator: Char = if (AppHelper.ehPortugues(view.root.context)) ',' else '.'
                //se o caráter decimal for igual a vírgula o outro a usar é o ponto e vice versa
                val decimalSeparator: Char = if (AppHelper.ehPortugues(view.root.context)) '.' else ','
                val inputText = s.toString()
                var separatorCount = 0
                //conta os separadores decimais (vírgula ou ponto) do texto
                for (element in inputText) {
                    if (element == ',' || element == '.') {
                        separatorCount++
                    } else {
                        continue
                    }
                }

                val sb = StringBuilder(inputText)

                if (separatorCount > 1) {
                    //reconstrói o texto mantendo apenas o primeiro separador local
                    sb.setLength(0)

                    for (i in inputText.indices) {
                        //character é o valor no i-excimo lugar de inputText
                        val character = inputText[i]

                        if ((character == localSeparator && !sb.contains(localSeparator.toString()))
                            || !(character == localSeparator || character == decimalSeparator)
                        )
                            sb.append(character)
                    }
                }

                val defaultLang =
                    AppUtils.getPrimaryLocaleList(Resources.getSystem().configuration).locales[0].toString()
                        .substring(0, 2)
                val lang = view.root.context.applicationContext
                    .getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                    .getString("lang", defaultLang)

                val text: String =
                    if ((lang ?: defaultLang) == "pt") sb.toString().replace(".", ",") else sb.toString()
                        .replace(",", ".")

                val separatorIndex = text.indexOf(localSeparator)

                view.nameInput.filters = if (separatorIndex != -1 && text.length - separatorIndex > 2)
                    arrayOf(InputFilter.LengthFilter(separatorIndex + 2))
                else
                    arrayOf(InputFilter.LengthFilter(if (separatorIndex != -1) separatorIndex + 2 else 4))

                // Evita updates excessivos e comparação após alterações
                if (view.nameInput.text.toString() != text) {
                    view.nameInput.setText(text)
                    view.nameInput.setSelection(view.nameInput.length())
                }
            }
        }
    }


}
