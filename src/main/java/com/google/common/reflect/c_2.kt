/*
 * Standalone top-level helpers that share no state: a run-length penalty for a QR byte matrix,
 * checks that a row or column span holds no cell equal to 1, flow collection that tells upstream
 * failures apart from downstream and cancellation ones, precondition and main-thread checks,
 * primitive-to-boxed class mapping, a console address builder, a lazy wrapper, touch listener
 * wiring and cubic easing.
 */
@file:JvmName("c_2")

package com.google.common.reflect

import android.os.Looper
import android.view.ViewGroup
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.zxing.qrcode.encoder.ByteMatrix
import callbacks.ScrollStateListener
import app.ui.ScrollTouchListener
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Penalty for runs of five or more equal cells, scanned along rows or along columns.
 */
fun a(matrix: ByteMatrix, isHorizontal: Boolean): Int {
    // The limits swap so the outer loop walks rows (height) when horizontal and columns (width)
    // otherwise, while the inner loop walks along that line.
    var outerLimit: Int
    var innerLimit: Int
    var outer = 0
    if (isHorizontal) {
        outerLimit = matrix.height
        innerLimit = matrix.width
    } else {
        outerLimit = matrix.width
        innerLimit = matrix.height
    }
    // The array is indexed as [row][column], which is why the vertical case reads
    // array[inner][outer].
    val array = matrix.array as Array<ByteArray>
    var penalty = 0

    while (outer < outerLimit) {
        // The run state resets for each line, so a run never continues across two lines.
        var previous = -1
        var runLength = 0
        for (inner in 0 until innerLimit) {
            val cell = if (isHorizontal) array[outer][inner] else array[inner][outer]
            if (cell.toInt() == previous) {
                runLength++
            } else {
                if (runLength >= 5) {
                    // A run is scored only once it ends: a run of 5 adds 3, a run of 7 adds 7 - 5
                    // + 3 = 5.
                    penalty += runLength - 5 + 3
                }
                previous = cell.toInt()
                runLength = 1
            }
        }
        // A run reaching the end of the line has no different cell after it, so it is scored here.
        if (runLength >= 5) {
            penalty += runLength - 5 + 3
        }
        outer++
    }
    return penalty
}

/**
 * Collects this flow into [collector]. A failure from upstream is returned; a failure thrown
 * by the collector itself or one caused by cancellation of the current job is rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.b(collector: FlowCollector<T>): Throwable? {
    // Holds the exception thrown by emit, so the outer catch can tell a collector failure from an
    // upstream one.
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (th: Throwable) {
                fromDownstream = th
                throw th
            }
        }
    } catch (th: Throwable) {
        val downstream = fromDownstream
        if (downstream != null && downstream == th) {
            throw th
        }
        // If the job is cancelled and the caught exception is its own cancellation exception, it
        // is rethrown so cancellation still propagates.
        val job = coroutineContext[Job]
        val cancellation = if (job != null && job.isCancelled) job.getCancellationException() else null
        if (cancellation != null && cancellation == th) {
            throw th
        }
        // Any other failure came from upstream and is returned; normal completion returns null.
        return th
    }
    return null
}

/**
 * The message is formatted only when the condition is false.
 */
fun c(condition: Boolean, format: String, vararg args: Any?) {
    if (!condition) {
        throw IllegalStateException(String.format(format, *args))
    }
}

/**
 * Returns the boxed class for primitive types, the class itself otherwise.
 */
fun <T : Any> e(kClass: KClass<T>): Class<T> {
    // A primitive class is matched by name, so Int::class gives "int" and then Integer; an
    // unmatched name falls back to the class itself.
    val jClass = kClass.java
    return (if (jClass.isPrimitive) {
        when (jClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> jClass
        }
    } else {
        jClass
    }) as Class<T>
}

/**
 * projectId fills the first placeholder and packageName the second.
 */
fun f(projectId: String, packageName: String): String {
    return String.format("https://console.firebase.google.com/project/%s/performance/app/android:%s", projectId, packageName)
}

/**
 * True when no byte in [from, to) equals 1; bounds are clamped to the row, so from = -2, to = 3 on
 * a 2-byte row checks indexes 0 and 1, and an empty range gives true.
 */
fun g(row: ByteArray, from: Int, to: Int): Boolean {
    for (index in max(from, 0) until min(to, row.size)) {
        if (row[index] == 1.toByte()) {
            return false
        }
    }
    return true
}

/**
 * Same check down one column; the range is clamped to the row count but column is not checked.
 */
fun h(matrix: Array<ByteArray>, column: Int, from: Int, to: Int): Boolean {
    for (index in max(from, 0) until min(to, matrix.size)) {
        if (matrix[index][column] == 1.toByte()) {
            return false
        }
    }
    return true
}

/**
 * lazy without a mode uses synchronized initialization, so the initializer runs at most once
 * across threads.
 */
fun <T> i(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

/**
 * setOnTouchListener replaces any touch listener already set on the group.
 */
fun j(group: ViewGroup, listener: ScrollStateListener) {
    group.setOnTouchListener(ScrollTouchListener(group, listener))
}

fun k() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}

/**
 * Cubic ease-in-out: value at [time] moving from [start] by [change] over [duration].
 */
fun d(time: Float, start: Float, change: Float, duration: Float): Float {
    // Time is measured in half-durations; e.g. duration 2 and time 1 give progress 1, then shifted
    // = -1 and the result is start + change / 2, while time 2 gives start + change. A duration of
    // 0 divides by zero.
    val progress = time / (duration / 2.0f)
    val halfChange = change / 2.0f
    return if (progress < 1.0f) {
        (halfChange * progress * progress * progress) + start
    } else {
        val shifted = progress - 2.0f
        (halfChange * ((shifted * shifted * shifted) + 2.0f)) + start
    }
}
