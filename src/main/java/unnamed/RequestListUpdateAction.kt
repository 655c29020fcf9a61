/*
 * Asks the controller for a list update and returns its Data, passing items between first and
 * second.
 */
package unnamed

import com.belnevio.MMEController

class RequestListUpdateAction (
    private val controller: MMEController,
    private val first: String,
    private val second: String,
    private val items: List<InMobileDataItem>
    ){
    suspend fun run(): Data{
        return controller.requestListUpdate(first, items, second)
    }
}
