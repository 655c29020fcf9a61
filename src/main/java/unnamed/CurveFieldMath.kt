/*
 * Performs carry-less arithmetic on binary-field elements stored as three 64-bit words, plus a few
 * unrelated helpers: posting notifications to the main thread, finding a gesture's focal point,
 * and releasing listeners stored on a view tree. A product goes from squareAndMultiply into
 * multiplyGF, which splits both inputs into 55-bit limbs, forms five limb products through
 * multiplyTable and recombines them into six words. It then goes into reduce, which folds the six
 * words back to three. squareRepeated calls reduce in a loop. The only shared scratch space is the
 * destination array, which multiplyGF lends to multiplyTable as its lookup table.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.allViews
import com.facebook.common.references.CloseableReference

abstract class CurveFieldMath
{
    abstract fun onErrorCode(errorCode: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface)

    abstract fun loadBitmap(width: Int, height: Int, bitmapConfig: Bitmap.Config): CloseableReference<Bitmap>

    fun notifyStatusChanged(newStatus: Int)
    {
        // Posts to the main looper's queue, so the update runs later on the UI thread even when
        // called from it; a new Handler is made on each call.
        Handler(Looper.getMainLooper()).post(ViewUpdateRunnable(newStatus, 1, this))
    }

    fun notifyTypefaceChanged(typeface: Typeface)
    {
        Handler(Looper.getMainLooper()).post(DispatchRunnable2(4, this, typeface))
    }

    companion object
    {
        @JvmField
        val fieldOne = ExecutorHolder(10)

        @JvmField
        val fieldTwo = ExecutorHolder(17)

        @JvmField
        val modulusWords = longArrayOf(-5270498306774157648L, 5270498306774195053L, 19634136210L)

        /**
         * Adds (xors) two 6-word values.
         */
        fun addWide(first: LongArray, second: LongArray, destination: LongArray)
        {
            // Each word is read before its own slot is written, so destination may be the same
            // array as either input; all three arrays need at least six words.
            destination[0] = first[0] xor second[0]
            destination[1] = first[1] xor second[1]
            destination[2] = first[2] xor second[2]
            destination[3] = first[3] xor second[3]
            destination[4] = first[4] xor second[4]
            destination[5] = first[5] xor second[5]
        }

        /**
         * Notifies the listeners held on this view and all of its descendants, newest first.
         */
        fun View.clearViewTags() {
            for (view in allViews) {
                // A view without a holder gets a new one, stored under the same tag, before its
                // listeners are read, so every visited view has a holder attached after this call.
                var holder = view.getTag(2131362942) as ViewListenerHolder?
                if (holder == null) {
                    holder = ViewListenerHolder()
                    view.setTag(2131362942, holder)
                }
                val listeners = holder.listeners
                // For an empty list lastIndex is -1, so the loop body never runs.
                for (index in listeners.lastIndex downTo 0) {
                    listeners[index].onRelease()
                }
            }
        }

        /**
         * X of the focal point; a pointer that is going up is left out.
         */
        fun focalX(event: MotionEvent, averagePointers: Boolean): Float
        {
            // actionIndex is used only on ACTION_POINTER_UP; otherwise the value is -1, which
            // matches no index, so every pointer counts.
            val excludedIndex = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
            return if (averagePointers) {
                val pointerCount = event.pointerCount
                var sum = 0.0f
                var count = 0
                for (index in 0 until pointerCount) {
                    if (index != excludedIndex) {
                        sum = event.getX(index) + sum
                        count++
                    }
                }
                // Example: three pointers at x 10, 20 and 60, with index 1 lifting, give a sum of
                // 70 over a count of 2, so 35.
                sum / count
            } else {
                val pointerCount = event.pointerCount
                val lastIndex = pointerCount - 1
                // Without averaging, the last pointer is used, or the one before it when the last
                // is lifting; with pointers 0..2 and index 2 going up, pointer 1's X is returned.
                event.getX(if (lastIndex == excludedIndex) pointerCount - 2 else lastIndex)
            }
        }

        /**
         * Y of the focal point; a pointer that is going up is left out.
         */
        fun focalY(event: MotionEvent, averagePointers: Boolean): Float
        {
            // Same exclusion and choice of pointer as focalX, applied to Y.
            val excludedIndex = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
            return if (averagePointers) {
                val pointerCount = event.pointerCount
                var sum = 0.0f
                var count = 0
                for (index in 0 until pointerCount) {
                    if (index != excludedIndex) {
                        sum = event.getY(index) + sum
                        count++
                    }
                }
                sum / count
            } else {
                val pointerCount = event.pointerCount
                val lastIndex = pointerCount - 1
                event.getY(if (lastIndex == excludedIndex) pointerCount - 2 else lastIndex)
            }
        }

        /**
         * Multiplies two 3-word field elements into an unreduced 6-word product.
         * The destination also serves as the lookup table of [multiplyTable].
         */
        fun multiplyGF(field1: LongArray, field2: LongArray, destination: LongArray)
        {
            // Splits each input into three 55-bit limbs: a0 is bits 0..54 of word 0; a1 is the top
            // 9 bits of word 0 followed by the low 46 of word 1; a2 starts at bit 110 with the top
            // 18 bits of word 1 followed by word 2, and is not masked.
            val aWord0 = field1[0]
            val aWord1 = field1[1]
            val a2 = (aWord1 ushr 46) xor (field1[2] shl 18)
            val a1 = ((aWord1 shl 9) xor (aWord0 ushr 55)) and 0x7FFFFFFFFFFFFFL
            val a0 = aWord0 and 0x7FFFFFFFFFFFFFL
            val bWord0 = field2[0]
            val bWord1 = field2[1]
            val b2 = (bWord1 ushr 46) xor (field2[2] shl 18)
            val b1 = ((bWord1 shl 9) xor (bWord0 ushr 55)) and 0x7FFFFFFFFFFFFFL
            val b0 = bWord0 and 0x7FFFFFFFFFFFFFL

            // Holds five two-word limb products at offsets 0, 2, 4, 6 and 8.
            val tmpBlock = LongArray(10)

            // multiplyTable never writes destination[0] and uses it as its table's zero entry, so
            // it must be zero on entry; squareAndMultiply passes a fresh array. Both inputs are
            // already in locals, so overwriting destination[1..7] cannot change them.
            multiplyTable(destination, a0, b0, tmpBlock, 0)
            multiplyTable(destination, a2, b2, tmpBlock, 2)
            val aSum = a0 xor a1 xor a2
            val bSum = b0 xor b1 xor b2
            multiplyTable(destination, aSum, bSum, tmpBlock, 4)
            val aShifted = (a1 shl 1) xor (a2 shl 2)
            val bShifted = (b1 shl 1) xor (b2 shl 2)
            multiplyTable(destination, a0 xor aShifted, b0 xor bShifted, tmpBlock, 6)
            multiplyTable(destination, aSum xor aShifted, bSum xor bShifted, tmpBlock, 8)

            // The five products are xored and shifted into three partial words c0..c2 at 55-bit
            // spacing, and ushr 55 passes each word's bits above bit 54 on to the next word.
            val t6 = tmpBlock[6]
            val t68 = tmpBlock[8] xor t6
            val t7 = tmpBlock[7]
            val t79 = tmpBlock[9] xor t7
            val t0 = tmpBlock[0]
            val t1 = tmpBlock[1]
            val s0 = t1 xor t0 xor tmpBlock[4]
            val s1 = t1 xor tmpBlock[5]
            val t2 = tmpBlock[2]
            val c0 = (t68 shl 1) xor t6 xor t0 xor (t2 shl 4) xor (t2 shl 1)
            val t3 = tmpBlock[3]
            val c1 = s0 xor (t68 xor (t79 shl 1) xor t7) xor (t3 shl 4) xor (t3 shl 1) xor (c0 ushr 55)
            val c2 = s1 xor t79 xor (c1 ushr 55)

            // Each chain of xors with shifts 1, 2, 4, 8, 16 and 32 turns every bit into the xor of
            // itself and all lower bits of the start value; for example, 0b0101 ends as 0b0011.
            // Bit 54 of each result is carried into the next chain's start through ushr 54.
            val p0 = ((c0 and 0x7FFFFFFFFFFFFFL) ushr 1) xor ((c1 and 1L) shl 54)
            val c2Half = c2 ushr 1
            val p1 = p0 xor (p0 shl 1)
            val p2 = p1 xor (p1 shl 2)
            val p3 = p2 xor (p2 shl 4)
            val p4 = p3 xor (p3 shl 8)
            val p5 = p4 xor (p4 shl 16)
            val d0 = (p5 xor (p5 shl 32)) and 0x7FFFFFFFFFFFFFL
            val q0 = ((c1 and 0x7FFFFFFFFFFFFFL) ushr 1) xor ((c2 and 1L) shl 54) xor (d0 ushr 54)
            val q1 = q0 xor (q0 shl 1)
            val q2 = q1 xor (q1 shl 2)
            val q3 = q2 xor (q2 shl 4)
            val q4 = q3 xor (q3 shl 8)
            val q5 = q4 xor (q4 shl 16)
            val d1 = (q5 xor (q5 shl 32)) and 0x7FFFFFFFFFFFFFL
            val r0 = c2Half xor (d1 ushr 54)
            val r1 = r0 xor (r0 shl 1)
            val r2 = r1 xor (r1 shl 2)
            val r3 = r2 xor (r2 shl 4)
            val r4 = r3 xor (r3 shl 8)
            val r5 = r4 xor (r4 shl 16)
            val d2 = r5 xor (r5 shl 32)

            // Indices 0..5 are first written as 55-bit limbs; indices 6 and 7 keep the table
            // entries left by multiplyTable.
            destination[0] = t0
            val z1 = s0 xor d0 xor t2
            destination[1] = z1
            val z2 = s1 xor d1 xor d0 xor t3
            destination[2] = z2
            val z3 = d2 xor d1
            destination[3] = z3
            val z4 = d2 xor tmpBlock[2]
            destination[4] = z4
            val z5 = tmpBlock[3]
            destination[5] = z5

            // Repack the 55-bit limbs into 64-bit words.
            destination[0] = t0 xor (z1 shl 55)
            // Limb k starts at bit 55·k, so z2 (bit 110) lands at bit 46 of word 1, z3 (165) at
            // bit 37 of word 2, z4 (220) at bit 28 of word 3 and z5 (275) at bit 19 of word 4.
            destination[1] = (z1 ushr 9) xor (z2 shl 46)
            destination[2] = (z2 ushr 18) xor (z3 shl 37)
            destination[3] = (z3 ushr 27) xor (z4 shl 28)
            destination[4] = (z4 ushr 36) xor (z5 shl 19)
            destination[5] = z5 ushr 45
        }

        /**
         * Multiplies two 55-bit limbs with a windowed lookup table and stores the
         * two-limb result at [offset] in [product].
         */
        fun multiplyTable(table: LongArray, aLimb: Long, bLimb: Long, product: LongArray, offset: Int) {

            // Entries 1..7 become the carry-less multiples of bLimb by 1..7; for example, table[3]
            // is b xor (b shl 1) and table[6] is table[3] shifted left by one.
            table[1] = bLimb
            table[2] = bLimb shl 1
            val bTimesThree = table[2] xor bLimb
            table[3] = bTimesThree
            table[4] = bLimb shl 2
            table[5] = table[4] xor bLimb
            table[6] = bTimesThree shl 1
            table[7] = table[6] xor bLimb

            // The low 2 bits of aLimb pick the start value. The loop then takes 9 bits at a time,
            // at shifts 47, 38, 29, 20, 11 and 2, as three 3-bit lookups. Example: aLimb 6 starts
            // from table[2] and adds nothing until shift 2, where bits equals 1 and picks
            // table[1], giving (b shl 1) xor (b shl 2).
            var value = table[aLimb.toInt() and 3]
            var mask = 0L
            var shift = 47
            do {
                val bits = (aLimb ushr shift).toInt()
                val entry = table[bits and 7] xor (table[(bits ushr 3) and 7] shl 3) xor (table[(bits ushr 6) and 7] shl 6)
                value = value xor (entry shl shift)
                // A negative ushr count is taken mod 64, so ushr -shift means ushr (64 - shift),
                // and mask gathers the bits of each entry that fall beyond bit 63 of value.
                mask = mask xor (entry ushr -shift)
                shift -= 9
            } while (shift > 0)

            // The product is split at bit 55: the first word keeps the low 55 bits, and the second
            // holds bits 55..63 of value followed by the overflow bits from mask.
            product[offset] = 0x7FFFFFFFFFFFFFL and value
            product[offset + 1] = (value ushr 55) xor (mask shl 9)
        }

        /**
         * Multiplies two field elements and reduces the product.
         */
        fun squareAndMultiply(field1: LongArray, field2: LongArray, destination: LongArray)
        {
            // Eight words are needed because multiplyGF first uses the array as its eight-entry
            // table; reduce reads only the first six.
            val resultArray = LongArray(8)
            multiplyGF(field1, field2, resultArray)
            reduce(resultArray, destination)
        }

        /**
         * Applies the expand-and-reduce step [amount] times, at least once.
         */
        fun squareRepeated(amount: Int, field1: LongArray, destination: LongArray)
        {
            val tmpBlock = LongArray(6)
            copyLimbs(field1, tmpBlock, 3)

            // The count is checked after each pass, so an amount of 0 or below still reduces once.
            // An amount of 3 reduces three times, copying destination back into the buffer between
            // passes.
            var remaining = amount
            while (true) {
                reduce(tmpBlock, destination)
                remaining--
                if (remaining <= 0) break
                copyLimbs(destination, tmpBlock, 3)
            }
        }

        /**
         * Reduces a 6-word value to a 3-word field element.
         */
        fun reduce(itmp: LongArray, out: LongArray)
        {
            // All six words are read into locals before out is written, so out may be the same
            // array as itmp.
            val x0 = itmp[0]
            val x1 = itmp[1]
            val x2 = itmp[2]
            val x3 = itmp[3]
            val x4 = itmp[4]
            val x5 = itmp[5]

            // The upper words are folded down by xoring copies shifted by 29, 32, 35 and 36 bits:
            // x5 first goes into q3 and q2, then x4 into q2 and out[1], then q3 into out[0] and
            // out[1].
            val q3 = x3 xor ((x5 ushr 35) xor (x5 ushr 32) xor (x5 ushr 29) xor (x5 ushr 28))
            val q2 = x2 xor ((x5 shl 29) xor (x5 shl 32) xor (x5 shl 35) xor (x5 shl 36)) xor ((x4 ushr 28) xor ((x4 ushr 35) xor (x4 ushr 32) xor (x4 ushr 29)))
            // carry is taken from the whole of q2 before out[2] is masked, and is folded into
            // out[0] with shifts of 0, 3, 6 and 7; out[2] keeps the low 35 bits.
            val carry = q2 ushr 35
            out[0] = x0 xor ((q3 shl 29) xor (q3 shl 32) xor (q3 shl 35) xor (q3 shl 36)) xor carry xor (carry shl 3) xor (carry shl 6) xor (carry shl 7)
            out[1] = x1 xor ((x4 shl 29) xor (x4 shl 32) xor (x4 shl 35) xor (x4 shl 36)) xor ((q3 ushr 28) xor ((q3 ushr 35) xor (q3 ushr 32) xor (q3 ushr 29)))
            out[2] = 0x7FFFFFFFFL and q2
        }
    }
}
