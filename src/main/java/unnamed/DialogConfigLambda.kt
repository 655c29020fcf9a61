/*
 * Configures a DialogBuilder for a no-internet alert. A null title or message falls back to string
 * resources, the positive button uses the OK string with the stored listener, and the negative
 * button is cleared. Both variant branches apply the same settings, so variant does not change the
 * result.
 */
package unnamed

import android.content.DialogInterface
import au.com.jalreto.R

internal class DialogConfigLambda(
    private val message: String?,
    private val listener: DialogInterface.OnClickListener?,
    private val variant: Int
) : (DialogBuilder) -> Unit {
    /**
     * Never assigned, so the header resource always supplies the title.
     */
    private val title: String? = null

    override fun invoke(builder: DialogBuilder) {
        when (variant) {
            0 -> {
                builder.setTitle(title ?: builder.context.getString(R.string.no_internet_error_header)); builder.setMessage(message ?: builder.context.getString(R.string.no_internet_error_message)); builder.setPositiveButton(builder.context.getString(R.string.ok), listener); builder.setNegativeButton(null, null)
            }
            else -> {
                builder.setTitle(title ?: builder.context.getString(R.string.no_internet_error_header)); builder.setMessage(message ?: builder.context.getString(R.string.no_internet_error_message)); builder.setPositiveButton(builder.context.getString(R.string.ok), listener); builder.setNegativeButton(null, null)
            }
        }
    }
}
