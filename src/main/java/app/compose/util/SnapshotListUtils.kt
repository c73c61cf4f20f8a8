/*
 * Replaces the first item matching the predicate with its transformed value, keeping its position.
 */
package app.compose.util

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.replaceFirst(
    predicate: (T) -> Boolean,
    transform: (T) -> T
) {
    // No match returns early and leaves the list unchanged.
    val index = firstOrNull(predicate)
        ?.let(this::indexOf)
        ?: return
    val item = get(index)
    removeAt(index)
    add(index, transform(item))
}
