/*
 * One comparator whose kind, fixed at construction, picks which type both arguments are cast to
 * and how they are ordered. Most kinds compare a numeric or ordering field in ascending order.
 * Some swap the arguments to sort in descending order or to put a flagged group first. Passing
 * objects of the wrong type for the kind fails at the cast.
 */
package unnamed

import android.os.Message
import android.view.View

import au.com.jalreto.data.models.fuels.SvFuelPrice
import au.com.jalreto.data.models.fuels.SvFuelType
import au.com.jalreto.data.models.fuels.SvRestrictedPump
import au.com.jalreto.data.models.fuels.SvStoreService
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.offers.SvOffers
import au.com.jalreto.domain.models.messaging.CtaMessageModel
import au.com.jalreto.domain.models.storelocator.StoreHours

import com.belnevio.InMobileVersionInfo

import java.util.Comparator

import ua.KeyProvider

class ViewComparator(private val kind: Int) : Comparator<Any?> {

    fun compareViews(first: View, second: View): Int {
        return when (kind) {
            // Kind 0 puts the view with the higher Z first, and any other kind, including 17,
            // orders by top edge ascending.
            0 -> {
                val firstZ = ViewZ.getZ(first)
                val secondZ = ViewZ.getZ(second)
                when {
                    firstZ > secondZ -> -1
                    firstZ < secondZ -> 1
                    else -> 0
                }
            }
            else -> (first.top - second.top)
        }
    }

    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> compareViews(first as View, second as View)
            // Plain subtraction, so a lower rank sorts first.
            1 -> (first as RankedItem).rank - (second as RankedItem).rank
            2 -> {
                val e1 = first as RowEntry
                val e2 = second as RowEntry
                val rv1 = e1.recyclerView
                val rv2 = e2.recyclerView
                // Entries with a recycler view come before those without, then pinned entries come
                // first, then higher priority, then lower sequence; e.g. priorities 5 and 3 give
                // 3-5 = -2, so the priority-5 entry sorts first.
                if ((rv1 == null) != (rv2 == null)) {
                    if (rv1 == null) 1 else -1
                } else {
                    val p1 = e1.pinned
                    val p2 = e2.pinned
                    if (p1 == p2) {
                        val diffPriority = e2.priority - e1.priority
                        if (diffPriority != 0) diffPriority else {
                            val diffSeq = e1.sequence - e2.sequence
                            if (diffSeq != 0) diffSeq else 0
                        }
                    } else {
                        if (p2) 1 else -1
                    }
                }
            }
            3 -> compareValues((first as SvLog).id, (second as SvLog).id)
            // The arguments are swapped, so heavier offers come first.
            4 -> compareValues((second as SvOffers).weight, (first as SvOffers).weight)
            5 -> compareValues((first as SvFuelType).order, (second as SvFuelType).order)
            6 -> compareValues((first as StoreHours).order, (second as StoreHours).order)
            7 -> compareValues((first as SvFuelPrice).order, (second as SvFuelPrice).order)
            8 -> compareValues((first as SvRestrictedPump).pumpId, (second as SvRestrictedPump).pumpId)
            // Same descending order by weight for store services.
            9 -> compareValues((second as SvStoreService).weight, (first as SvStoreService).weight)
            10 -> compareValues((first as CtaMessageModel.Cta).order, (second as CtaMessageModel.Cta).order)
            11 -> compareValues((first as CtaMessageModel.Cta).order, (second as CtaMessageModel.Cta).order)
            // The swapped booleans put Visa cards first, since false sorts before true: a Visa
            // first against a non-Visa second yields compareValues(false, true) = -1.
            12 -> compareValues((second as CardEntry).cardType == CardBrand.VISA, (first as CardEntry).cardType == CardBrand.VISA)
            13 -> {
                val s = second as CardEntry
                val f = first as CardEntry
                // Cards whose variant contains plcc or cbcc sort ahead of the others in the same
                // way.
                val secondIsPlcc = s.cardType.txVariant.contains("plcc") || s.cardType.txVariant.contains("cbcc")
                val firstIsPlcc = f.cardType.txVariant.contains("plcc") || f.cardType.txVariant.contains("cbcc")
                compareValues(secondIsPlcc, firstIsPlcc)
            }
            14 -> (first as ByteArray).size - (second as ByteArray).size
            15 -> {
                val e1 = first as OrderedEntry
                val e2 = second as OrderedEntry
                e1.order - e2.order
            }
            16 -> {
                val r1 = first as RctEvent?
                val r2 = second as RctEvent?
                when {
                    // Null events sort before any non-null event.
                    r1 == null && r2 == null -> 0
                    r1 == null -> -1
                    r2 == null -> 1
                    else -> {
                        // The Long difference is reduced to its sign rather than narrowed, since
                        // narrowing a large difference to Int could flip its sign.
                        val diffTimestamp = r1.timestamp - r2.timestamp
                        if (diffTimestamp == 0L) {
                            0
                        } else {
                            if (diffTimestamp < 0) -1 else 1
                        }
                    }
                }
            }
            17 -> compareViews(first as View, second as View)
            18 -> compareValues((first as Message).getWhen(), (second as Message).getWhen())
            19 -> (first as Comparable<Any?>).compareTo(second)
            // Case-insensitive string order.
            20 -> (first as String).compareTo(second as String, true)
            else -> {
                val items = arrayOf(first, second)
                if (31475 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) == 155) {
                    val p1 = items[0]
                    val p2 = items[1]
                    compareValues((p1 as InMobileVersionInfo).moduleId, (p2 as InMobileVersionInfo).moduleId)
                } else {
                    null
                }
            }
        }!!
    }
}
