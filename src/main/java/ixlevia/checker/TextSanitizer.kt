/*
 * Removes every digit and whitespace character, so "a 1b2" becomes "ab".
 */
package ixlevia.checker

import java.util.regex.Pattern

fun stripDigitsAndSpaces(text: String): String =
    Pattern.compile("[\\d\\s]").matcher(text).replaceAll("")
