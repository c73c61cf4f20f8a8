package app.util

/** A callback with no arguments. */
typealias Action = () -> Unit
