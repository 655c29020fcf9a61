/*
 * Routes each logging call through one dispatcher. Every public method hands a fixed code and its
 * arguments to dispatchEvent, which takes the code modulo a value built from KeyProvider.key() and
 * runs the branch for remainders 1 to 19, returning for any other. The methods pass their vararg
 * array unspread, so it arrives as one element that the branch casts back to Array<*>. Which
 * branch a call reaches depends on the key at run time, not on the method called.
 */
package unnamed

import keys.KeyProvider

object JournalLogger {
    /**
     * Sends [t] as a one-slot args, the layout read by branches 4, 6, 8, 15, 17 and 19.
     */
    @JvmStatic
    fun d(t: Throwable?) {
        dispatchEvent(30257, t)
    }

    /**
     * args reaches dispatchEvent as [priority, message, array], the layout branch 10 reads; branch
     * 9 instead expects a tag between priority and message.
     */
    @JvmStatic
    fun log(priority: Int, message: String?, vararg args: Any?) {
        dispatchEvent(50770, priority, message, args)
    }

    /**
     * Sends [message, array], the two-slot layout read by branches 3, 5, 7, 14, 16 and 18.
     */
    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        dispatchEvent(72365, message, args)
    }

    /**
     * Runs the operation selected by [code] and the runtime key.
     */
    @JvmStatic
    fun dispatchEvent(code: Int, vararg args: Any?) {
        // Kotlin's % keeps the dividend's sign, so these positive codes land between 0 and one
        // less than the divisor's magnitude. With a divisor of 10, for example, 30257 would go to
        // branch 7. A divisor of zero makes this line throw ArithmeticException.
        when (code % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                // any value fails the cast to the journal type
                val journal: Any = args[0]?.let { throw ClassCastException() } ?: throw NullPointerException("journal")
                Journals.all().add(journal)
            }
            // Empties the list shared by the other branches; it reads no arguments.
            2 -> Journals.all().clear()
            3 -> {
                // The casts run before the list is looked at, so a wrong layout throws even with
                // no journals. With d(t)'s [t], a non-null t fails here; a null t passes but then
                // finds args[1] out of bounds.
                val message = args[0] as String?
                val messageArgs = args[1] as Array<*>
                val iterator = Journals.all().iterator()
                // Only the first journal is looked at; with an empty list the branch ends without
                // effect.
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            4 -> {
                // A message call landing here fails this cast unless its message is null; the
                // extra array slot is never read.
                val throwable = args[0] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            5 -> {
                val message = args[0] as String?
                val messageArgs = args[1] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            6 -> {
                val throwable = args[0] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            7 -> {
                val message = args[0] as String?
                val messageArgs = args[1] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            8 -> {
                val throwable = args[0] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            9 -> {
                // Expects [priority, tag, message, array]. log's three slots pass the first two
                // casts but fail at args[2], where the array meets String?.
                val priority = args[0] as Int
                val tag = args[1] as String?
                val message = args[2] as String?
                val messageArgs = args[3] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            10 -> {
                val priority = args[0] as Int
                val message = args[1] as String?
                val messageArgs = args[2] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            11 -> {
                // Expects [priority, throwable]; a one-slot call such as d(t) fails at the Int
                // cast whether t is null or not.
                val priority = args[0] as Int
                val throwable = args[1] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            12 -> {
                // any value fails the cast to the journal type
                val journal: Any = args[0]?.let { throw ClassCastException() } ?: throw NullPointerException("journal")
                Journals.all().remove(journal)
            }
            13 -> {
                // Reads no arguments, so clear()'s empty args suits it as well as branch 2.
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            14 -> {
                val message = args[0] as String?
                val messageArgs = args[1] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            15 -> {
                val throwable = args[0] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            16 -> {
                val message = args[0] as String?
                val messageArgs = args[1] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            17 -> {
                val throwable = args[0] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            18 -> {
                val message = args[0] as String?
                val messageArgs = args[1] as Array<*>
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    messageArgs.copyOf(messageArgs.size)
                    throw NullPointerException()
                }
            }
            19 -> {
                val throwable = args[0] as Throwable?
                val iterator = Journals.all().iterator()
                if (iterator.hasNext()) {
                    iterator.next()?.let { throw ClassCastException() }
                    throw NullPointerException()
                }
            }
            else -> return
        }
    }

    /**
     * Same [message, array] layout as d(message, args) but under its own code, so which branch
     * each reaches is left to the key.
     */
    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        dispatchEvent(37816, message, args)
    }

    @JvmStatic
    fun w(t: Throwable?) {
        dispatchEvent(102606, t)
    }

    /**
     * Sends an empty args, and any branch that reads args[0] would throw
     * ArrayIndexOutOfBoundsException. Only branches 2 and 13 and the remainders outside 1 to 19
     * get past the argument reads.
     */
    @JvmStatic
    fun clear() {
        dispatchEvent(28093)
    }

    @JvmStatic
    fun e(t: Throwable?) {
        dispatchEvent(83164, t)
    }

    /**
     * Puts a fixed text in the message slot and the caller's values in the array slot, matching
     * the two-slot message layout.
     */
    @JvmStatic
    fun resolveError(vararg args: Any?) {
        dispatchEvent(93963, "Error resolving message", args)
    }
}
