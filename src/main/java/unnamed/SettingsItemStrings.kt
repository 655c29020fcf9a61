/*
 * Holds the texts for a partner-program settings item, read from resources once at construction,
 * and the changing texts of a partner terms screen. A change to the program, partner or provider
 * name publishes those names as a list through a StateFlow, leaving out any that are unset or
 * null. Header and footer texts are only stored and are never published.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import au.com.jalreto.R

class SettingsItemStrings(context: Context) : ArgumentHolder(context) {
    val title: String = loadString(R.string.offer_partner_title)
    val primaryIcon: Int = R.drawable.ic_settings_help
    val secondaryIcon: Int = R.drawable.ic_settings_arrow
    val first: String = loadString(R.string.vp_step_start)
    val second: String = loadString(R.string.vp_step_earn)
    val third: String = loadString(R.string.vp_step_points)
    val fourth: String = loadString(R.string.vp_benefits_text)
    val fifth: String = loadString(R.string.vp_link_terms)
    val sixth: String = loadString(R.string.vp_link)
    val seventh: String = loadString(R.string.vp_delink)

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

    /**
     * Unlike the other name setters, this accepts null, which drops the provider from the next
     * published list.
     */
    fun setProviderName(name: CharSequence?) {
        providerName = name
        publishNames()
    }

    fun getProviderName(): CharSequence? = providerName

    /**
     * A collector first gets the current list and then each changed one; the list is empty until a
     * name is set.
     */
    fun getUpdatedStrings(): Flow<List<CharSequence>> = updatedStrings

    private fun publishNames() {
        // With program "A" set, partner unset and provider "C", the list is [A, C]. A StateFlow
        // ignores a value equal to its current one, so setting the same name again emits nothing.
        updatedStrings.value = listOfNotNull(programName, partnerName, providerName)
    }
}
