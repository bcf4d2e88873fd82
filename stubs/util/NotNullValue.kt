// Hand-on: Kotlin's String?.orEmpty() under the name its callers use.
package util

fun notNullValue(value: String?): String = value.orEmpty()
