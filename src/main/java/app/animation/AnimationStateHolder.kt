/*
 * Bundles several unrelated roles into one class whose four untyped slots are reinterpreted by
 * whichever constructor or factory filled them. Built from animation specs, the slots back
 * per-dimension value, velocity, end-velocity and duration calculations that hand dimension i to
 * the spec's c(i) and write into lazily allocated, reused vectors. The typeface constructor
 * decodes an offset-table metadata structure into a char array and an r_2 index, and the int
 * constructor prepares a keyed state cache. Other methods expect a date format, log list and file,
 * or a channel, counter and launch target in the slots, and each casts them itself, so calling it
 * on a holder built for another role fails with a cast exception.
 */
package app.animation

import a3.q
import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.v0_2
import d2.j_2
import e1.v_2
import h1.f_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import o6.a0_2
import o6.c0_2
import app.dashboard.x9
import q6.m_2
import s3.k_2
import v.i0_2
import w1.e_2
import w3.r_2
import w3.s_2
import y.h1_2
import y.o_2
import y.w_2

class AnimationStateHolder() : f_2, h1_2 {
    var primaryRef: Any? = null
    var valueVector: Any? = null
    var velocityVector: Any? = null
    var endVelocityVector: Any? = null

    companion object {
        /**
         * Process-wide holder, null until the first getInstance call creates it.
         */
        var instance: AnimationStateHolder? = null

        /**
         * Synchronized so concurrent first calls build only one holder; once instance is set,
         * later calls return it and ignore their ctx and listener, and the slots are filled from
         * the application context rather than ctx.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(ctx: Context, listener: v0_2): AnimationStateHolder {
            if (instance == null) {
                val holder = AnimationStateHolder()
                val applicationContext = ctx.applicationContext
                holder.primaryRef = g5.a_2(applicationContext, listener)
                holder.valueVector = g5.b_2(applicationContext, listener)
                holder.velocityVector = g5.g_2(applicationContext, listener)
                holder.endVelocityVector = g5.h_2(applicationContext, listener)
                instance = holder
            }
            return instance!!
        }
    }

    /**
     * Animation role: i, p, m and b read primaryRef as this spec and leave the other slots null
     * until their first call sizes them.
     */
    constructor(animations: x.h_2) : this() {
        primaryRef = animations
    }

    /**
     * Metadata role: endVelocityVector keeps the typeface, primaryRef the table, and
     * velocityVector a fresh r_2 that receives one entry per metadata item.
     */
    constructor(typeface: Typeface, metadataList: x3.b_2) : this() {
        endVelocityVector = typeface
        primaryRef = metadataList
        velocityVector = r_2(1024)
        // Length of the vector stored in field slot 6 of the metadata list
        val listOffset = metadataList.a(6)
        val charCount = if (listOffset != 0) {
            // The slot offset is relative to the table start a; the int stored there is a relative
            // pointer to the vector, whose first int is its length.
            val position = listOffset + metadataList.a
            val vectorStart = metadataList.b.getInt(position) + position
            metadataList.b.getInt(vectorStart)
        } else {
            0
        }
        // Two chars per item because Character.toChars writes a code point as one char or a
        // surrogate pair; with 3 items the array holds 6 chars and item 1 starts at index 2.
        valueVector = CharArray(charCount * 2)
        // Same slot 6 read again, so itemCount equals charCount and the writes below stay inside
        // the char array.
        val countOffset = metadataList.a(6)
        val itemCount = if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorStart = metadataList.b.getInt(position) + position
            metadataList.b.getInt(vectorStart)
        } else {
            0
        }
        for (index in 0 until itemCount) {
            val metadata = s_2(this, index)
            val idItem = metadata.b()
            // Slot 4 of each item holds its code point; an absent field writes code point 0.
            val idOffset = idItem.a(4)
            Character.toChars(
                if (idOffset != 0) idItem.b.getInt(idOffset + idItem.a) else 0,
                valueVector as CharArray,
                index * 2,
            )
            // Length of the code point vector in field slot 16 of the item
            val lengthItem = metadata.b()
            val lengthOffset = lengthItem.a(16)
            val codepointsLength = if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.a
                val vectorStart = lengthItem.b.getInt(position) + position
                lengthItem.b.getInt(vectorStart)
            } else {
                0
            }
            // Rejects an item with no code points with IllegalArgumentException, which also keeps
            // the end index passed below from being -1.
            require(codepointsLength > 0) { "invalid metadata codepoint length" }
            val root = velocityVector as r_2
            val sizeItem = metadata.b()
            val sizeOffset = sizeItem.a(16)
            val codepointsSize = if (sizeOffset != 0) {
                val position = sizeOffset + sizeItem.a
                val vectorStart = sizeItem.b.getInt(position) + position
                sizeItem.b.getInt(vectorStart)
            } else {
                0
            }
            // Passes the item with the inclusive index range 0 to size-1 of its code point vector;
            // a vector of 2 code points gives 0 to 1.
            root.a(metadata, 0, codepointsSize - 1)
        }
    }

    /**
     * Mode 5 fills only velocityVector; any other value sets up the template and map that
     * getOrCreateState needs.
     */
    constructor(mode: Int) : this() {
        when (mode) {
            5 -> velocityVector = t2.l_2(5, this)
            else -> {
                primaryRef = h0.c_2()
                valueVector = i0_2<Any?, Any?>()
            }
        }
    }

    constructor(spec: w_2) : this(x.h_2(4, spec))

    /**
     * Uses the node reached through j_2.i from primaryRef, tried only when primaryRef's s flag is
     * set; when that yields nothing, valueVector's F0 answers instead, and 0 is returned when
     * neither exists.
     */
    suspend fun awaitSeekTarget(
        first: Long,
        second: Long,
    ): q {
        val attached = this.primaryRef as e_2?
        val parent = if (attached != null && attached.s) j_2.i(attached) as e_2? else null
        var result = 0L
        if (parent == null) {
            val fallback = this.valueVector as e_2?
            if (fallback != null) {
                result = fallback.F0(first, second).a
            }
        } else {
            val current = this.primaryRef as e_2?
            val currentParent = if (current != null && current.s) j_2.i(current) as e_2? else null
            result = if (currentParent == null) 0L else currentParent.F0(first, second).a
        }
        return q(result)
    }

    /**
     * Unlike awaitSeekTarget there is no fallback to valueVector: without a parent reached from
     * primaryRef the result is q(0).
     */
    suspend fun awaitTargetValue(value: Long): q {
        val attached = this.primaryRef as e_2?
        val parent = if (attached != null && attached.s) j_2.i(attached) as e_2? else null
        val result = if (parent == null) 0L else parent.H0(value).a
        return q(result)
    }

    /**
     * The dimension count comes from valueVector, fixed when it is first allocated from the common
     * initial vector; the same object is returned and overwritten on every call, so a caller
     * keeping it sees later values.
     */
    override fun i(
        playTimeNanos: Long,
        commonInitialAnimationVector: o_2,
        initialVectors: o_2,
        targetVectors: o_2,
    ): o_2 {
        if (this.valueVector == null) {
            this.valueVector = commonInitialAnimationVector.c()
        }
        for (i in 0 until (this.valueVector as o_2).b()) {
            (this.valueVector as o_2).e(
                (this.primaryRef as x.h_2).c(i).b(
                    playTimeNanos,
                    commonInitialAnimationVector.a(i),
                    initialVectors.a(i),
                    targetVectors.a(i),
                ),
                i,
            )
        }
        return this.valueVector as o_2
    }

    /**
     * Looks up fling info by each dimension's starting value; initialValueVector only sizes the
     * buffer. Dividing by the duration in milliseconds and multiplying by 1000 gives units per
     * second: at 250 ms of a 500 ms duration, if the curve reports 0.8 and b is 400, the velocity
     * is 0.8 * 400 / 500 * 1000 = 640, signed by a.
     */
    fun updateVelocityVector(
        playTimeNanos: Long,
        initialValueVector: o_2,
        commonInitialAnimationVector: o_2,
    ): o_2 {
        if (this.velocityVector == null) {
            this.velocityVector = initialValueVector.c()
        }
        for (i in 0 until (this.velocityVector as o_2).b()) {
            val animations = this.primaryRef as x.h_2
            val value = commonInitialAnimationVector.a(i)
            // Integer division, so 1,999,999 ns becomes 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (animations.b as x.e_2).a(value)
            val duration = flingInfo.c
            // Progress along the curve; a non-positive duration counts as finished
            val progress = x.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).b
            (this.velocityVector as o_2).e(
                Math.signum(flingInfo.a) * progress * flingInfo.b / duration * 1000.0f,
                i,
            )
        }
        return this.velocityVector as o_2
    }

    /**
     * Shares the velocityVector buffer with updateVelocityVector, so whichever runs first decides
     * its size and both overwrite the same object.
     */
    override fun p(
        playTimeNanos: Long,
        commonInitialAnimationVector: o_2,
        initialVectors: o_2,
        targetVectors: o_2,
    ): o_2 {
        if (this.velocityVector == null) {
            this.velocityVector = targetVectors.c()
        }
        for (i in 0 until (this.velocityVector as o_2).b()) {
            (this.velocityVector as o_2).e(
                (this.primaryRef as x.h_2).c(i).c(
                    playTimeNanos,
                    commonInitialAnimationVector.a(i),
                    initialVectors.a(i),
                    targetVectors.a(i),
                ),
                i,
            )
        }
        return this.velocityVector as o_2
    }

    /**
     * End velocity takes no play time; the buffer is sized from targetVectors on the first call
     * and reused afterwards.
     */
    override fun m(
        commonInitialAnimationVector: o_2,
        initialVectors: o_2,
        targetVectors: o_2,
    ): o_2 {
        if (this.endVelocityVector == null) {
            this.endVelocityVector = targetVectors.c()
        }
        for (i in 0 until (this.endVelocityVector as o_2).b()) {
            (this.endVelocityVector as o_2).e(
                (this.primaryRef as x.h_2).c(i).e(
                    commonInitialAnimationVector.a(i),
                    initialVectors.a(i),
                    targetVectors.a(i),
                ),
                i,
            )
        }
        return this.endVelocityVector as o_2
    }

    /**
     * Keeps a one-entry cache of the last key, compared by identity, in velocityVector and
     * endVelocityVector so a repeated key skips the map. A new key gets a state copied field by
     * field from the template and stored in the map, so later lookups of that key return the same
     * state.
     */
    fun getOrCreateState(key: Any?): h0.c_2 {
        val cached = this.endVelocityVector as h0.c_2?
        if (this.velocityVector === key && cached != null) {
            return cached
        }
        @Suppress("UNCHECKED_CAST")
        val states = this.valueVector as i0_2<Any?, Any?>
        var found = states.g(key)
        if (found == null) {
            val template = this.primaryRef as h0.c_2
            val created = h0.c_2()
            created.a = template.a
            created.b = template.b
            states.l(key, created)
            found = created
        }
        val state = found as h0.c_2
        this.velocityVector = key
        this.endVelocityVector = state
        return state
    }

    /**
     * Total duration is the longest per-dimension duration; a vector with no dimensions gives 0.
     */
    override fun b(
        commonInitialAnimationVector: o_2,
        initialVectors: o_2,
        targetVectors: o_2,
    ): Long {
        var longest = 0L
        for (i in 0 until commonInitialAnimationVector.b()) {
            longest =
                maxOf(
                    longest,
                    (this.primaryRef as x.h_2).c(i).d(
                        commonInitialAnimationVector.a(i),
                        initialVectors.a(i),
                        targetVectors.a(i),
                    ),
                )
        }
        return longest
    }

    /**
     * Synchronized so the in-memory list and the file receive lines in the same order.
     */
    @Synchronized
    fun appendLog(text: String) {
        val dateFormat = this.endVelocityVector as SimpleDateFormat
        val line = "${dateFormat.format(Date())} $text"
        @Suppress("UNCHECKED_CAST")
        val logBuffer = this.primaryRef as v_2<String>
        logBuffer.add(line)
        // Caps the list at 1500 lines: adding the 1501st drops the oldest.
        if (logBuffer.size > 1500) logBuffer.removeAt(0)
        // Any failure writing the file is swallowed, so the line stays in memory even when it
        // never reaches disk.
        try {
            (this.velocityVector as File).appendText("$line\n")
        } catch (_: Throwable) {}
    }

    fun offerAndLaunch(dlJob: k_2) {
        @Suppress("UNCHECKED_CAST")
        val requestChannel = this.velocityVector as q6.c_2<k_2>
        // Result h_2 rethrows its carried cause or, when none is set, an m_2 saying the channel
        // closed normally; result i_2 fails with IllegalStateException; any other result counts as
        // accepted.
        val result = requestChannel.r(dlJob)
        if (result is q6.h_2) {
            throw result.a ?: m_2(
                "Channel was closed normally",
            )
        } else if (result is q6.i_2) {
            throw IllegalStateException("Check failed.")
        } else {
            // Only the first pending request starts the worker coroutine
            if ((this.endVelocityVector as AtomicInteger).getAndIncrement() == 0) {
                c0_2.t(this.primaryRef as a0_2, null, x9(this, null, 6), 3)
            }
        }
    }
}
