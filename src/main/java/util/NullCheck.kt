/*
 * Compiled into a class named NullCheckKt, so Java calls these top-level functions as static
 * methods.
 */
@file:JvmName("NullCheckKt")

package util

/** Kotlin-style null checks for the Java listeners; each throws NullPointerException naming what was null. */
fun checkParameterNotNull(value: Any?, name: String) {
    if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
}

fun checkNotNull(value: Any?) {
    // Unlike the other checks, this one throws without a message.
    if (value == null) throw NullPointerException()
}

fun checkNotNullExpressionValue(value: Any?, expression: String) {
    if (value == null) throw NullPointerException("$expression must not be null")
}

/**
 * A null first becomes "null": plus(null, 3) gives "null3".
 */
fun plus(first: String?, second: Any?): String = first + second

/** Puts the second part first: join(name, "package:") gives "package:name". */
fun join(first: String?, second: String?): String = second + first
