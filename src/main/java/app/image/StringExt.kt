package app.image

/** The extension form of StringUtilsKt.nullToEmpty that the Kotlin screens call: null gives "". */
fun String?.nullToEmpty(): String = StringUtilsKt.nullToEmpty(this)
