/*
 * Maps an integer code to a fixed title, message and button set on a DialogBuilder. It is a
 * function value, so it can be passed wherever a (DialogBuilder) -> Unit configurer is expected.
 * Every button shares one listener, which must tell the buttons apart by the which argument it is
 * given. Codes with no preset fall back to the no-internet dialog.
 */
package unnamed

import android.content.DialogInterface
import au.com.jalreto.R

/**
 * Configures one of several preset dialogs, selected by [buttonType].
 */
class DialogBuilderLambda(
    private val buttonType:  Int,
    private val listener: DialogInterface.OnClickListener?,
) : (DialogBuilder) -> Unit {
    /**
     * This is the entry point when the object is used as a function; all the work happens in
     * configureDialog.
     */
    override  fun invoke(dialog: DialogBuilder) {
        configureDialog(dialog)
    }

    /**
     * Codes 0, 2, 6 and 7 set cancelable to true, while the other codes leave cancelability as the
     * builder already has it.
     */
    private  fun configureDialog(d: DialogBuilder) =
        when (buttonType) {
            0 -> {
                d.setTitle(d.context.getString(R.string.title_dialog_card_not_valid))
                d.setMessage(d.context.getString(R.string.msg_dialog_card_not_valid))
                d.setPositiveButton(d.context.getString(R.string.dialog_btn_try_again), listener)
                d.setNegativeButton(d.context.getString(R.string.btn_dialog_cancel), listener)
                d.setCancelable(true)
            }
            // The single-button dialogs (codes 1, 4, 5 and the fallback) put OK in the negative
            // slot and call setPositiveButton with null text and a null listener.
            1 -> {
                d.setTitle(d.context.getString(R.string.title_dialog_fuel_payment_error))
                d.setMessage(d.context.getString(R.string.msg_dialog_fuel_payment_error))
                d.setNegativeButton(d.context.getString(R.string.btn_dialog_ok), listener)
                d.setPositiveButton(null, null)
            }
            2 -> {
                d.setTitle(d.context.getString(R.string.title_dialog_fuel_qr_not_valid))
                d.setMessage(d.context.getString(R.string.msg_dialog_fuel_qr_not_valid))
                d.setPositiveButton(d.context.getString(R.string.dialog_btn_try_again), listener)
                d.setNegativeButton(d.context.getString(R.string.btn_dialog_cancel), listener)
                d.setCancelable(true)
            }
            // Code 3 passes resource IDs rather than resolved strings, so the builder must accept
            // both forms. It is the only preset with a neutral button, giving three choices in
            // all.
            3 -> {
                d.setTitle(R.string.order_play_title)
                d.setMessage(R.string.order_play_message)
                d.setPositiveButton(R.string.order_play_update_now, listener)
                d.setNeutralButton(R.string.order_play_update_later, listener)
                d.setNegativeButton(R.string.order_play_update_no, listener)
            }
            4 -> {
                d.setTitle(d.context.getString(R.string.title_dialog_not_a_fuel_club_member))
                d.setMessage(d.context.getString(R.string.msg_dialog_not_a_fuel_club_member))
                d.setNegativeButton(d.context.getString(R.string.btn_dialog_ok), listener)
                d.setPositiveButton(null, null)
            }
            5 -> {
                d.setTitle(d.context.getString(R.string.play_card_title))
                d.setMessage(d.context.getString(R.string.play_card_message))
                d.setNegativeButton(d.context.getString(R.string.btn_dialog_ok), listener)
                d.setPositiveButton(null, null)
            }
            6 -> {
                d.setTitle(d.context.getString(R.string.text_dialog_location_title))
                d.setMessage(d.context.getString(R.string.text_dialog_location_message))
                d.setNegativeButton(d.context.getString(R.string.text_dialog_cancel), listener)
                d.setPositiveButton(d.context.getString(R.string.text_dialog_location_settings), listener)
                d.setCancelable(true)
            }
            // Code 7 labels its positive button with the cancel text and its negative button with
            // not-now, so a listener keyed on the positive button receives the cancel choice.
            7 -> {
                d.setTitle(d.context.getString(R.string.text_dialog_location_title_2))
                d.setMessage(d.context.getString(R.string.text_dialog_location_message_2))
                d.setNegativeButton(d.context.getString(R.string.text_dialog_not_now), listener)
                d.setPositiveButton(d.context.getString(R.string.text_dialog_cancel), listener)
                d.setCancelable(true)
            }
            else -> {
                // Every other code, including negatives and values above 7, shows the no-internet
                // dialog; buttonType 9, for example, lands here.
                d.setTitle(d.context.getString(R.string.title_dialog_no_internet))
                d.setMessage(d.context.getString(R.string.msg_dialog_no_internet))
                d.setNegativeButton(d.context.getString(R.string.btn_dialog_ok), listener)
                d.setPositiveButton(null, null)
            }
        }


}
