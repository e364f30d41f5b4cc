/*
 * Marker printed as its name in angle brackets, e.g. <DONE>.
 */
package app.context

/** A named marker value, compared by identity. */
class Symbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}
