package callback

/** A callback with one value: Callback2<File> for a finished download, Callback2<Int> for an ad's reward. */
typealias Callback2<T> = (T) -> Unit
