/*
 * Copies a collection's elements into an array by walking its iterator. The array is first sized
 * from the reported size, but the loop copes with a collection whose element count changes during
 * the walk. Both variants share the same loop: fill the array, grow it by about half when the
 * iterator outlasts it, and trim to the real count when the iterator ends early.
 */
package app.collection

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)


public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows the result when the collection yields more elements than its reported size
            var newSize = index * 3 + 1 ushr 1
            // This catches an overflow of index * 3 + 1; the size is clamped to Int.MAX_VALUE - 2
            // and only fails once index has already reached that value.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements came than size reported, so the array is trimmed; for example, size 5
            // with only 3 elements yielded gives a 3-element copy.
            val tmp: Array<Any?> = java.util.Arrays.copyOf(result, index)
            return tmp
        }
    }
}

public fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = this.size
    if (size == 0) {
        // A null at index 0 tells a caller passing a reused array that nothing was written.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Fills the given array when it is large enough, else a new one of the same component type
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // Marks the end of the elements in the caller's array
                array[index] = null
                return array
            }
            return Arrays.copyOf(result, index)
        }
    }
}
