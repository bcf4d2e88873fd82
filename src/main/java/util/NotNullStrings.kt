package util

/**
 * The text, or "" for null.
 */
fun toNotNullString(value: String?): String = value ?: ""
