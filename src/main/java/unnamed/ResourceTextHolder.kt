package unnamed

import android.content.Context

class ResourceTextHolder(context: Context) : BaseUseCase<Unit, List<String>>(context) {

    /**
     * Resolved once at construction; a later configuration change is not reflected.
     */
    @JvmField
    val title: String = context.getString(R.string.q2_cartrulesdialog_title)

    init {
        // The button text is looked up but not kept.
        context.getString(R.string.q2_cartrulesdialog_button)
    }
}
