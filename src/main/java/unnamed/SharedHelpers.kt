/*
 * Gathers unrelated top-level helpers: a lazily created main-thread Handler, a compact hash table,
 * arithmetic modulo the P-224 prime on seven 32-bit limbs, Volley response helpers, JSON
 * conversion through a model serializer, and UI glue for dialogs, fragment results, clickable text
 * and drawable tinting. The limb routines share modulusLimbs and addModP. The adding and reducing
 * routines compute a raw 224-bit result, then call addModP when a carry leaves the top limb or the
 * result is at least P. createHashTable, readUnsigned, writeUnsigned and removeEntry work
 * together, because the table and entries arrays store 1-based entry links in which 0 ends a
 * chain.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.graphics.drawable.DrawableCompat as DrawableTintCompat
import androidx.lifecycle.ViewModelLazy
import au.com.jalreto.uicomponent.base.SvTextView
import com.adyen.checkout.card.api.model.AddressItem
import com.adyen.checkout.card.ui.model.AddressListItem as SuggestionItem
import com.adyen.checkout.core.model.ModelObject as JsonModel
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Header as HeaderEntry
import com.android.volley.NetworkResponse
import com.android.volley.Request as NetworkRequest
import com.android.volley.VolleyLog
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream as PooledByteArrayOutputStream
import com.google.common.base.Objects
import com.google.common.collect.Ordering
import kotlinx.coroutines.flow.FlowCollector
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat224
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Comparator
import java.util.SortedSet
import java.util.TreeSet
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject
import au.com.jalreto.R

/**
 * Volatile so that a Handler published inside the lock is seen by threads taking the fast path in
 * getMainHandler without locking.
 */
@JvmField @Volatile var mainHandler: Handler? = null
private val mainHandlerLock = Any()
fun getMainHandler(): Handler {
    // Fast path: once the handler exists, no lock is taken.
    mainHandler?.let { return it }
    synchronized(mainHandlerLock) {
        // Checked again under the lock so that two racing threads create only one Handler.
        if (mainHandler == null) {
            // createAsync makes a Handler whose messages are asynchronous, so synchronization
            // barriers on the main looper do not hold them back.
            mainHandler = Handler.createAsync(Looper.getMainLooper())
        }
    }
    return mainHandler!!
}
/**
 * Mixes bits by multiplying, rotating left by 15 and multiplying again, so nearby hashCode values
 * land in different buckets once they are masked.
 */
fun hashInt(i: Int): Int {
    val h = i * -0x3361d2af
    return (h shl 15 or (h ushr 17)) * 0x1b873593
}

/**
 * A null value hashes as 0 before mixing.
 */
fun hashObject(value: Any?): Int = hashInt(value?.hashCode() ?: 0)
val helperInstance: MultiPurposeHandler = MultiPurposeHandler()
val stateCompletingAlready: MultiTypeHolder = MultiTypeHolder("COMPLETING_ALREADY", 23)
val stateCompletingWaitingChildren: MultiTypeHolder = MultiTypeHolder("COMPLETING_WAITING_CHILDREN", 23)
val stateCompletingRetry: MultiTypeHolder = MultiTypeHolder("COMPLETING_RETRY", 23)
val stateTooLateToCancel: MultiTypeHolder = MultiTypeHolder("TOO_LATE_TO_CANCEL", 23)
val stateSealed: MultiTypeHolder = MultiTypeHolder("SEALED", 23)
val falseBoolean: BoolResult = BoolResult(false)
val trueBoolean: BoolResult = BoolResult(true)
/**
 * Reads a slot of a table made by createHashTable. Byte and short slots are masked to unsigned, so
 * a stored 200 reads back as 200 rather than -56.
 */
fun readUnsigned(i: Int, where: Any): Int = when (where) {
    is ByteArray -> where[i].toInt() and 0xFF
    is ShortArray -> where[i].toInt() and 0xFFFF
    else -> (where as IntArray)[i]
}

/**
 * The factory lambda is only called when the ViewModel is first requested. Without a
 * factoryProducer it falls back to the fragment's defaultViewModelProviderFactory.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): ViewModelLazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory }, extrasProducer)

@JvmName("unwrapValue")
fun unwrapValue(value: Any?): Any? {
    // A wrapper whose value is null falls through the elvis operator, so the wrapper itself is
    // returned and not null.
    val wrapper = value as? ValueWrapper
    return wrapper?.value ?: value
}

@JvmName("resolveResourceId")
fun resolveResourceId(attrId: Int, context: Context): Int {
    // Reads the attribute from the platform style Animation_Activity rather than from the
    // context's theme.
    val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrId))
    // Gives -1 when the style does not define the attribute as a resource.
    val resId = typedArray.getResourceId(0, -1)
    // The TypedArray must be recycled after the value is read and before it is returned.
    typedArray.recycle()
    return resId
}

@JvmName("joinWithColon")
fun String.joinWithColon(other: String): String = CommonUtils.concatThree(this, ":", other)

// Little-endian 32-bit limbs of the P-224 prime and helper constants.
val modulusLimbs: IntArray =
    intArrayOf(1, 0, 0, -1, -1, -1, -1)
val coefficientsA: IntArray =
    intArrayOf(1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1)
val coefficientsB: IntArray =
    intArrayOf(-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1)

@JvmName("interleave")
fun interleave(s1: String, s2: String): String {
    // s1 may be the same length as s2 or exactly one character longer; any other difference
    // throws.
    val i = s1.length - s2.length
    if (i !in 0..1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val sb = StringBuilder(s1.length + s2.length)
    // Takes characters alternately, s1 first. For example, "ab" and "c" give "acb", because s2 has
    // no character at index 1.
    for (i in s1.indices) {
        sb.append(s1[i])
        if (s2.length > i) {
            sb.append(s2[i])
        }
    }
    return sb.toString()
}

@JvmName("forEachSuspend")
suspend fun forEachSuspend(collector: FlowCollector<Any?>, values: Array<Any?>) {
    for (elem in values) {
        collector.emit(elem)
        // Waits 50 ms after each value, including the last. delay is cancellable, so cancelling
        // the collector stops emission between values.
        kotlinx.coroutines.delay(50L)
    }
}

@JvmName("conditionalSubtract")
fun conditionalSubtract(a: IntArray, b: IntArray) {
    // Nat.addTo adds a into b in place, so b holds the sum and a is unchanged. The sum is reduced
    // once when it overflows 224 bits, or when its top limb is all ones and it is not below P.
    if (Nat.addTo(7, a, b, 0) != 0 || (b[6] == -1 && Nat224.gte(b, modulusLimbs))) {
        addModP(b)
    }
}

@JvmName("subtractWithCarry")
fun subtractWithCarry(a: IntArray, b: IntArray, out: IntArray) {
    // Nat224.sub returns a nonzero borrow when a is less than b. Its result is then a - b + 2^224.
    val borrow = Nat224.sub(a, b, out)
    if (borrow != 0) {
        // On borrow, adding 1 at word 0 and subtracting 1 at word 3 adds 1 - 2^96, which is P
        // modulo 2^224, so out becomes a - b + P.
        val sum0 = (out[0].toLong() and 0xFFFFFFFFL) + 1L
        val word0 = sum0.toInt()
        out[0] = word0
        var carry = sum0 shr 32
        if (carry != 0L) {
            val sum1 = (out[1].toLong() and 0xFFFFFFFFL) + carry
            out[1] = sum1.toInt()
            val sum2 = (out[2].toLong() and 0xFFFFFFFFL) + (sum1 shr 32)
            out[2] = sum2.toInt()
            carry = sum2 shr 32
        }
        val sum3 = (out[3].toLong() and 0xFFFFFFFFL) - 1L + carry
        val word3 = sum3.toInt()
        out[3] = word3
        val carry3 = sum3 shr 32
        if (carry3 != 0L) {
            // A borrow left over from word 3 is passed on through words 4 to 6.
            Nat.decAt(7, out, 4)
        }
    }
}

@JvmName("notModifiedResponse")
fun notModifiedResponse(request: NetworkRequest<*>, networkTimeMs: Long, headers: List<HeaderEntry>): NetworkResponse {
    // Without a cache entry the 304 response has no body and only the headers from the server.
    val entry = request.cacheEntry ?: return NetworkResponse(304, null, true, networkTimeMs, headers)
    // Names are compared case-insensitively, so a fresh "content-type" hides a cached
    // "Content-Type".
    val set = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
    if (!headers.isEmpty()) {
        for (header in headers) {
            set.add(header.name)
        }
    }
    val combined = ArrayList(headers)
    val cachedHeaders = entry.allResponseHeaders
    // Fresh headers are kept and cached ones are appended only when no fresh header has the same
    // name. The full header list is preferred, and the legacy name-to-value map is read only when
    // that list is null.
    when {
        cachedHeaders != null -> {
            if (!cachedHeaders.isEmpty()) {
                for (header in entry.allResponseHeaders) {
                    if (!set.contains(header.name)) {
                        combined.add(header)
                    }
                }
            }
        }
        entry.responseHeaders.isNotEmpty() -> {
            for (header in entry.responseHeaders.entries) {
                if (!set.contains(header.key)) {
                    val headerEntry = HeaderEntry(header.key as String, header.value as String)
                    combined.add(headerEntry)
                }
            }
        }
    }
    // The body is the cached data, because a 304 carries none of its own.
    return NetworkResponse(304, entry.data, true, networkTimeMs, combined)
}

@JvmName("mapAddresses")
fun List<AddressItem>.mapAddresses(): ArrayList<SuggestionItem> {
    val destination = ArrayList<SuggestionItem>(size)
    for (item in this) {
        // A null name or id becomes an empty string, and no item starts selected.
        destination.add(SuggestionItem(item.name ?: "", item.id ?: "", false))
    }
    return destination
}

@JvmName("pluralFormEvenOdd")
fun pluralFormEvenOdd(count: Int): Int = if (count % 2 == 0) 2 else 1

@JvmName("resolvePluralForm")
fun resolvePluralForm(count: Int, type: Int): Int {
    // A type of -1 starts at form 1 and every other type gives form 2. With type -1, count 4
    // returns 2 because 4 is even and does not end in 1, while count 21 returns 1.
    val form = if (type == -1) 1 else 2
    if (form == 1 && count % 10 != 1 && count % 2 == 0) {
        return 2
    }
    return form
}

@JvmName("logResponse")
fun logResponse(lifetime: Long, request: NetworkRequest<*>, responseContents: ByteArray?, statusCode: Int) {
    // Logs every response when Volley debug logging is on; otherwise it logs only those slower
    // than 3000 ms.
    if (VolleyLog.DEBUG || lifetime > 3000L) {
        val args = arrayOfNulls<Any>(5)
        // A missing body is logged as the text "null" instead of a size.
        val size = responseContents?.let { it.size } ?: "null"
        args[0] = request
        args[1] = lifetime
        args[2] = size
        args[3] = statusCode
        // The request's retry policy must be a DefaultRetryPolicy, or this cast throws.
        val defaultRetryPolicy = request.retryPolicy as DefaultRetryPolicy
        args[4] = defaultRetryPolicy.currentRetryCount
        VolleyLog.d(
            "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
            *args
        )
    }
}

@JvmName("markSelected")
fun markSelected(targetId: String?, list: List<SuggestionItem>): ArrayList<SuggestionItem> {
    // When some item's code equals a non-empty targetId, every item with that code is marked
    // selected and all others unselected.
    if (targetId != null && targetId.isNotEmpty() && list.any { it.code == targetId }) {
        val destination0 = ArrayList<SuggestionItem>(list.size)
        for (item in list) {
            destination0.add(item.copy(selected = item.code == targetId))
        }
        return destination0
    }
    // Otherwise only the first item is selected. An empty list gives an empty result.
    val destination = ArrayList<SuggestionItem>(list.size)
    var index = 0
    for (item in list) {
        val winnerIndex = index++
        if (winnerIndex < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        destination.add(item.copy(selected = winnerIndex == 0))
    }
    return destination
}

// Adds 2^224 - P to the limbs, i.e. subtracts P modulo 2^224.
@JvmName("addModP")
fun addModP(limbs: IntArray) {
    val word0 = limbs[0]
    val sum0 = (word0.toLong() and 0xFFFFFFFFL) - 1L
    val newWord0 = sum0.toInt()
    limbs[0] = newWord0
    val carry0 = sum0 shr 32
    var carry = carry0
    if (carry != 0L) {
        val word1 = limbs[1]
        val sum1 = carry + (word1.toLong() and 0xFFFFFFFFL)
        val newWord1 = sum1.toInt()
        limbs[1] = newWord1
        val word2 = limbs[2]
        val sum2 = (sum1 shr 32) + (word2.toLong() and 0xFFFFFFFFL)
        val newWord2 = sum2.toInt()
        limbs[2] = newWord2
        carry = sum2 shr 32
    }
    val word3 = limbs[3]
    val sum3 = carry + (word3.toLong() and 0xFFFFFFFFL) + 1L
    val newWord3 = sum3.toInt()
    limbs[3] = newWord3
    val carry3 = sum3 shr 32
    if (carry3 != 0L) {
        Nat.incAt(7, limbs, 4)
    }
}

@JvmName("joinThreeWithColon")
fun String.joinThreeWithColon(second: String, third: String): String = "$this:$second:$third"
@JvmName("selectBits")
fun selectBits(value: Int, bits: Int, mask: Int): Int = value and mask.inv() or (bits and mask)
@JvmName("isNaN")
fun Float.isNaN(): Boolean = java.lang.Float.isNaN(this)

@JvmName("removeEntry")
fun removeEntry(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
    var hthis = hashObject(key)
    // With mask 7, a mixed hash of 0x2D picks bucket 5 and keeps 0x28 as the tag that is compared
    // against each entry.
    val bucket = mask and hthis
    val unsigned = readUnsigned(bucket, table)
    // A slot of 0 means the bucket is empty.
    if (unsigned == 0) {
        return -1
    }
    val inv = mask.inv()
    hthis = inv and hthis
    var previous = -1
    var next = unsigned
    while (true) {
        // Links are 1-based, so the predecessor gives the array index. This keeps 0 free to mean
        // the end of a chain.
        val entry = entries[--next]
        if ((entry and inv) == hthis && Objects.equal(key, keys[next]) && (values == null || Objects.equal(value, values[next]))) {
            val updatedNext = entry and mask
            // The head entry is unlinked by rewriting the bucket slot; a later entry by rewriting
            // only the link bits of its predecessor, which keeps that entry's hash tag.
            if (previous == -1) {
                writeUnsigned(bucket, updatedNext, table)
            } else {
                entries[previous] = selectBits(entries[previous], updatedNext, mask)
            }
            return next
        }
        val last = entry and mask
        if (last == 0) {
            return -1
        }
        previous = next
        next = last
    }
}

@JvmName("subtractSmall")
fun subtractSmall(amount: Int, limbs: IntArray) {
    val overflow: Long
    if (amount != 0) {
        val subtrahend = amount.toLong() and 0xFFFFFFFFL
        val diff0 = (limbs[0].toLong() and 0xFFFFFFFFL) - subtrahend
        val word0 = diff0.toInt()
        limbs[0] = word0
        var carry = diff0 shr 32
        if (carry != 0L) {
            val sum1 = (limbs[1].toLong() and 0xFFFFFFFFL) + carry
            limbs[1] = sum1.toInt()
            val sum2 = (limbs[2].toLong() and 0xFFFFFFFFL) + (sum1 shr 32)
            limbs[2] = sum2.toInt()
            carry = sum2 shr 32
        }
        val sum3 = (limbs[3].toLong() and 0xFFFFFFFFL) + subtrahend + carry
        val word3 = sum3.toInt()
        limbs[3] = word3
        overflow = sum3 shr 32
    } else {
        overflow = 0
    }
    // A carry out of word 3 runs into words 4 to 6. If that also overflows, or the value is at
    // least P, one addModP brings it back under 2^224.
    if ((overflow != 0L && Nat.incAt(7, limbs, 4) != 0) || (limbs[6] == -1 && Nat224.gte(limbs, modulusLimbs))) {
        addModP(limbs)
    }
}

@JvmName("squareReduce")
fun squareReduce(a: IntArray, out: IntArray) {
    // Squaring seven limbs needs a 14-limb buffer, which reduceWideLimbs then folds back into
    // seven.
    val temp = IntArray(7 * 2)
    Nat224.square(a, temp)
    reduceWideLimbs(temp, out)
}

@JvmName("subtractModP")
fun subtractModP(a: IntArray, b: IntArray, out: IntArray) {
    // Despite its name, this adds a and b into out, then reduces once if the sum overflowed or
    // reached P.
    val c = Nat224.add(a, b, out)
    if (c != 0 || (out[6] == -1 && Nat224.gte(out, modulusLimbs))) {
        addModP(out)
    }
}

@JvmName("multiplyThenReduce")
fun multiplyThenReduce(a: IntArray, b: IntArray, out: IntArray) {
    // The full 448-bit product goes into a 14-limb buffer before it is reduced modulo P.
    val temp = IntArray(7 * 2)
    Nat224.mul(a, b, temp)
    reduceWideLimbs(temp, out)
}

@JvmName("readStreamFully")
@Throws(IOException::class)
fun InputStream.readStreamFully(expectedSize: Int, pool: ByteArrayPool): ByteArray {
    // expectedSize only sizes the first output buffer; longer streams still read completely.
    val output = PooledByteArrayOutputStream(pool, expectedSize)
    var buffer: ByteArray? = null
    return try {
        // Reads in 1024-byte chunks borrowed from the pool until read returns -1.
        buffer = pool.getBuf(1024)
        while (true) {
            val count = read(buffer!!)
            if (count == -1) break
            output.write(buffer!!, 0, count)
        }
        output.toByteArray()
    } finally {
        // A failure to close the stream is only logged, so it does not replace the result or the
        // original exception.
        try {
            close()
        } catch (ioe: IOException) {
            VolleyLog.v("Error occurred when closing InputStream")
        }
        // The chunk goes back to the pool and the output stream is closed on every path.
        pool.returnBuf(buffer)
        output.close()
    }
}

// Reduces a 14-limb product modulo the P-224 prime into 7 limbs.
@JvmName("reduceWideLimbs")
fun reduceWideLimbs(x: IntArray, out: IntArray) {
    // Uses 2^224 ≡ 2^96 - 1 modulo P. Limbs 7 to 13 are each subtracted at their position minus 7
    // and added at their position minus 4, and t0, t1 and t2 group the terms that meet at the same
    // position.
    val x10 = x[10].toLong() and 0xFFFFFFFFL
    val x11 = x[11].toLong() and 0xFFFFFFFFL
    val x12 = x[12].toLong() and 0xFFFFFFFFL
    val x13 = x[13].toLong() and 0xFFFFFFFFL
    val t0 = (x[7].toLong() and 0xFFFFFFFFL) + x11 - 1L
    val t1 = (x[8].toLong() and 0xFFFFFFFFL) + x12
    val t2 = (x[9].toLong() and 0xFFFFFFFFL) + x13
    val diff0 = (x[0].toLong() and 0xFFFFFFFFL) - t0
    val low0 = diff0 and 0xFFFFFFFFL
    val sum1 = (x[1].toLong() and 0xFFFFFFFFL) - t1 + (diff0 shr 32)
    out[1] = sum1.toInt()
    val out1 = out[1]
    val sum2 = (x[2].toLong() and 0xFFFFFFFFL) - t2 + (sum1 shr 32)
    out[2] = sum2.toInt()
    val out2 = out[2]
    val sum3 = (x[3].toLong() and 0xFFFFFFFFL) + t0 - x10 + (sum2 shr 32)
    val sum4 = (x[4].toLong() and 0xFFFFFFFFL) + t1 - x11 + (sum3 shr 32)
    out[4] = sum4.toInt()
    val sum5 = (x[5].toLong() and 0xFFFFFFFFL) + t2 - x12 + (sum4 shr 32)
    out[5] = sum5.toInt()
    val sum6 = (x[6].toLong() and 0xFFFFFFFFL) + x10 - x13 + (sum5 shr 32)
    out[6] = sum6.toInt()
    // The carry out of word 6 is folded in again, plus the 1 that t0 took out earlier. It is
    // subtracted at word 0 and added to word 3, which is why word 3 is written last.
    val carry = sum6 shr 32
    val top3 = (sum3 and 0xFFFFFFFFL) + carry + 1L
    val new0 = low0 - (carry + 1L)
    out[0] = new0.toInt()
    val borrow = new0 shr 32
    // A borrow from word 0 is carried through words 1 and 2 before word 3 is settled. Both
    // branches then end with the same carry-into-word-4 and at-least-P check.
    if (borrow != 0L) {
        val fix1 = borrow + (out1.toLong() and 0xFFFFFFFFL)
        out[1] = fix1.toInt()
        val fix2 = (fix1 shr 32) + (out2.toLong() and 0xFFFFFFFFL)
        out[2] = fix2.toInt()
        val carry2 = fix2 shr 32
        val word3 = top3 + carry2
        out[3] = word3.toInt()
        if ((word3 shr 32 != 0L && Nat.incAt(7, out, 4) != 0) || (out[6] == -1 && Nat224.gte(out, modulusLimbs))) {
            addModP(out)
            return
        }
        return
    }
    val word3 = top3
    out[3] = word3.toInt()
    if ((word3 shr 32 != 0L && Nat.incAt(7, out, 4) != 0) || (out[6] == -1 && Nat224.gte(out, modulusLimbs))) {
        addModP(out)
        return
    }
}

@JvmName("toObjectArray")
fun Collection<*>.toObjectArray(): Array<Any?> = (this as? Collection<*>)?.toTypedArray() ?: run {
    val builder = ArrayList<Any?>()
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        builder.add(iterator.next())
    }
    builder.toTypedArray()
}

// Returns -1 when all seven limbs are zero, otherwise 0.
@JvmName("isAllZero")
fun isAllZero(values: IntArray): Int {
    // ORs all seven limbs, so acc is zero only when every limb is zero.
    var acc = 0
    for (i in 0 until 7) {
        acc = acc or values[i]
    }
    // (acc ushr 1) or (acc and 1) is non-negative and is zero only when acc is zero. Subtracting 1
    // therefore gives -1 only for zero, and shifting by 31 spreads the sign: zero gives -1, and
    // any other value gives 0.
    return ((acc ushr 1) or (acc and 1)) - 1 shr 31
}

@JvmName("isSortedWithComparator")
fun Iterable<*>.isSortedWithComparator(comparator: Comparator<*>): Boolean {
    val ownComparator: Comparator<*>? = if (this is SortedSet<*>) {
        // A SortedSet without a comparator uses natural ordering, so natural ordering matches it.
        this.comparator() ?: Ordering.natural<Comparable<Any>>()
    } else {
        if (this !is ComparatorHolder) return false
        (this as ComparatorHolderImpl).comparator
    }
    return comparator == ownComparator
}

@JvmName("checkElementsNotNull")
fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    // Only the first count elements are checked.
    for (index in 0 until count) {
        // The message names the first null index found.
        if (elements[index] == null) throw NullPointerException("at index " + index)
    }
}

@JvmName("writeUnsigned")
fun writeUnsigned(index: Int, value: Int, where: Any) {
    when (where) {
        is ByteArray -> where[index] = value.toByte()
        is ShortArray -> where[index] = value.toShort()
        else -> (where as IntArray)[index] = value
    }
}

@JvmName("createHashTable")
fun createHashTable(buckets: Int): Any {
    // Accepts only powers of two from 2 to 2^30, so that mask can be size - 1. For example, 100
    // throws and 128 is accepted.
    val size = buckets.takeIf { buckets in 2..1073741824 && Integer.highestOneBit(buckets) == buckets }
            ?: throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets)
    return when {
        // The slot type widens with size: a ByteArray up to 256 buckets, a ShortArray up to 65536
        // and an IntArray above that.
        size <= 256 -> ByteArray(size)
        size <= 65536 -> ShortArray(size)
        else -> IntArray(size)
    }
}

@JvmName("checkEntryNotNull")
fun checkEntryNotNull(key: Any?, value: Any?) {
    if (key == null) {
        // Checks the key first, so an entry where both are null reports the key.
        throw NullPointerException("null key in entry: null=$value")
    }
    if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

@JvmName("checkNonNegative")
fun checkNonNegative(value: Int, what: String) {
    if (value < 0) {
        throw IllegalArgumentException("$what cannot be negative but was: $value")
    }
}

// The last parameter is a bit mask of arguments to replace with their defaults.
@JvmName("createDialogFragment")
fun createDialogFragment(
    locator: ViewModelLocator,
    host: FragmentActivity,
    listener: DialogClickListener?,
    dismissListener: DialogDismissListener?,
    function: (DialogBuilder) -> Unit,
    defaults: Int
): DialogViewModel {
    // Bit 2 drops listener, bit 8 drops dismissListener and bit 0x20 replaces function with
    // NoOpLambda. For example, defaults 0x0A keeps function but clears both listeners.
    val clickListener = if ((defaults and 2) != 0) null else listener
    val onDismiss = if ((defaults and 8) != 0) null else dismissListener
    val block: (DialogBuilder) -> Unit = if ((defaults and 0x20) != 0) NoOpLambda else function
    // A locator of type 0 gives a plain OK/Cancel DialogViewModel; any other type gives an
    // ExtendedDialogViewModel preset as an unsaved-changes prompt.
    return when ((locator as ViewModelLocatorImpl).type) {
        0 -> {
            val builder = DialogBuilder(host, 0)
            builder.setPositiveButton(R.string.mco_dialog_ok, clickListener)
            builder.setNegativeButton(R.string.label_cancel, clickListener)
            // The block runs after the default buttons are set, so it can override them.
            block(builder)
            DialogViewModel(builder).apply { this.dismissListener = onDismiss; arguments = null }
        }
        else -> {
            val builder = DialogBuilder(host, 0)
            builder.setTitle(R.string.unsaved_title)
            builder.setMessage(R.string.unsaved_message)
            builder.setPositiveButton(R.string.unsaved_discard, clickListener)
            builder.setNegativeButton(R.string.unsaved_cancel, clickListener)
            block(builder)
            ExtendedDialogViewModel(builder).apply { this.dismissListener = onDismiss; arguments = null }
        }
    }
}

@JvmName("toJsonObject")
fun JsonModel?.toJsonObject(mapper: JsonModel.Serializer<JsonModel>): JSONObject? {
    // A null model gives null without calling the mapper.
    return if (this == null) null else mapper.serialize(this)
}

@JvmName("fromJsonObject")
fun JSONObject?.fromJsonObject(mapper: JsonModel.Serializer<JsonModel>): JsonModel? {
    return if (this == null) null else mapper.deserialize(this)
}

@JvmName("fromJsonArray")
fun JSONArray?.fromJsonArray(mapper: JsonModel.Serializer<JsonModel>): List<JsonModel?>? {
    if (this == null) return null
    val list = ArrayList<JsonModel?>()
    // Entries that are not JSON objects are skipped, so the list can be shorter than the array. An
    // empty array gives an empty list.
    for (i in 0 until length()) {
        val item = optJSONObject(i)
        if (item == null) continue
        list.add(mapper.deserialize(item))
    }
    // The list is read-only.
    return Collections.unmodifiableList(list)
}

@JvmName("toJsonArray")
fun List<JsonModel>?.toJsonArray(mapper: JsonModel.Serializer<JsonModel>): JSONArray? {
    // Both a null list and an empty list give null rather than an empty array.
    if (!(this == null || this.isEmpty())) {
        val array = JSONArray()
        for (model in this) {
            array.put(mapper.serialize(model))
        }
        return array
    }
    return null
}

@JvmName("setFragmentResult")
fun Fragment.setFragmentResult(result: Bundle) {
    val fragmentManager = parentFragmentManager
    // Uses the fixed key "KEY", which setFragmentResultListener below also listens on. Fragments
    // sharing a parent FragmentManager therefore share the channel.
    fragmentManager.setFragmentResult("KEY", result)
}

@JvmName("setFragmentResultListener")
fun Fragment.setFragmentResultListener(listener: (String, Bundle) -> Unit) {
    // The listener is tied to this fragment's lifecycle, so results arriving while it is stopped
    // are delivered once it starts.
    parentFragmentManager.setFragmentResultListener("KEY", this) { key, bundle -> listener(key, bundle) }
}

@JvmName("setClickableSubtext")
fun SvTextView.setClickableSubtext(subtext: String, subtextColor: Int, showUnderline: Boolean, isBold: Boolean, showExternalIcon: Boolean, onSubtextClick: () -> Unit) {
    val spannableString = SpannableString(this.text)
    val clickableSubtextSpan = ClickableSubtextSpan(showExternalIcon, onSubtextClick, isBold, this, subtextColor, showUnderline)
    // Only the first occurrence gets the span. subtext must be present, because a start of -1
    // makes setSpan throw.
    val startIndexOfSubtext: Int = this.text.indexOf(subtext)
    spannableString.setSpan(clickableSubtextSpan, startIndexOfSubtext, startIndexOfSubtext + subtext.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannableString
    // LinkMovementMethod lets the view pass taps to clickable spans in its text.
    this.movementMethod = LinkMovementMethod.getInstance()
}

@JvmName("setClickableSubtextFromResource")
fun SvTextView.setClickableSubtextFromResource(subtextResId: Int, subtextColor: Int, showUnderline: Boolean = false, isBold: Boolean = false, onSubtextClick: () -> Unit) {
    val subtext: String = this.resources.getString(subtextResId)
    // The resource-based variant never shows the external-link icon.
    setClickableSubtext(subtext, subtextColor, showUnderline, isBold, false, onSubtextClick)
}

@JvmName("tintDrawable")
fun Drawable.tintDrawable(color: Int) {
    DrawableTintCompat.setTint(this, color)
}

@JvmName("tintDrawableList")
fun Drawable.tintDrawableList(colorStateList: ColorStateList) {
    DrawableTintCompat.setTintList(this, colorStateList)
}

@JvmName("tintDrawableMode")
fun Drawable.tintDrawableMode(tintMode: PorterDuff.Mode) {
    DrawableTintCompat.setTintMode(this, tintMode)
}

/**
 * Exposes static entry points to Java callers. createDialogFragment forwards unchanged to the
 * top-level function of the same name, and normalizeNumber removes a single leading "61" and then
 * a single leading "0" from the digits, so empty input gives an empty string.
 */
object SharedHelpers {
    /**
     * An Australian mobile number as it follows the +61 prefix: its digits, without a leading
     * country code (61) or trunk 0. For example "0412 345 678" gives "412345678".
     */
    @JvmStatic
    fun normalizeNumber(number: String): String =
        number.filter { it.isDigit() }.removePrefix("61").removePrefix("0")

    /**
     * The dialog of the located kind (see the top-level createDialogFragment), as the shop screens'
     * callbacks call it.
     */
    @JvmStatic
    fun createDialogFragment(
        locator: ViewModelLocator,
        host: FragmentActivity,
        listener: DialogClickListener?,
        dismissListener: DialogDismissListener?,
        function: (DialogBuilder) -> Unit,
        defaults: Int
    ): DialogViewModel = unnamed.createDialogFragment(locator, host, listener, dismissListener, function, defaults)
}
