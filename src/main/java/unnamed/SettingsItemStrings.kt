package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsItemStrings(context: Context) : ArgumentHolder(context) {
    /**
     * Every value is read once at construction. A change needs a new instance.
     */
    val title: String = loadString(2132017622)
    val primaryIcon: Int = 2131231102
    val secondaryIcon: Int = 2131231100
    val first: String = loadString(2132018195)
    val second: String = loadString(2132018193)
    val third: String = loadString(2132018194)
    val fourth: String = loadString(2132018180)
    val fifth: String = loadString(2132018190)
    val sixth: String = loadString(2132018186)
    val seventh: String = loadString(2132018184)

    // The settings menu entries, in order.
    override suspend fun callSuspend(args: Array<Any?>): Any? = listOf(first, second, third, fourth, fifth, sixth, seventh)

    fun getString(id: Int): String = loadString(id)

    // The texts of a partner's terms screen, as its view model sets them; a subtitle left unset
    // reads as null.
    private var headerTitle: CharSequence? = null
    private var headerSubTitle: CharSequence? = null
    private var footerTitle: CharSequence? = null
    private var programName: CharSequence? = null
    private var partnerName: CharSequence? = null
    private var providerName: CharSequence? = null

    // The program, partner and provider names after each change of one of them.
    private val updatedStrings = MutableStateFlow<List<CharSequence>>(emptyList())

    fun setHeaderTitle(title: CharSequence) {
        headerTitle = title
    }

    fun getHeaderTitle(): CharSequence? = headerTitle

    fun getHeaderSubTitle(): CharSequence? = headerSubTitle

    fun getFooterTitle(): CharSequence? = footerTitle

    fun setProgramName(name: CharSequence) {
        programName = name
        publishNames()
    }

    fun setPartnerName(name: CharSequence) {
        partnerName = name
        publishNames()
    }

    fun setProviderName(name: CharSequence?) {
        providerName = name
        publishNames()
    }

    fun getProviderName(): CharSequence? = providerName

    fun getUpdatedStrings(): Flow<List<CharSequence>> = updatedStrings

    private fun publishNames() {
        updatedStrings.value = listOfNotNull(programName, partnerName, providerName)
    }
}
