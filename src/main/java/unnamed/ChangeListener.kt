/*
 * Reacts to edits in a text field for one of several screens, with kind choosing the behaviour and
 * target the object acted on. After an edit, kind 2 copies the text into a session state and kind
 * 3 re-spaces a mobile number. During an edit, kind 1 starts a validation coroutine, and kind 3
 * sets a busy flag and a message from the number's leading digit and length.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment
import au.com.jalreto.ui.home.verification.MobileNumberVerificationFragment
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ChangeListener(val target: Any, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (this.kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> (this.target as SessionManager).textState.value = s.toString()
            3 -> {
                val target = this.target as MobileNumberVerificationFragment
                // Rewriting the text below calls afterTextChanged again, and this check ends that
                // second pass once the field holds the stored number.
                if (s!!.toString() != target.mobileNumber) {
                    val stripped = MobileNumberVerificationFragment.nonDigitRegex.replace(s.toString(), "")
                    // Reformat the digits with spaces while there are at most nine of them
                    if (stripped.length <= 9) {
                        // For example, digits 412 become "4 1 2". With ten or more digits the
                        // stored number stays unchanged, so the replace below puts the previous
                        // value back.
                        target.mobileNumber = stripped.toList().joinToString(" ")
                        s.filters = emptyArray()
                    }
                    s.replace(0, s.length, target.mobileNumber, 0, target.mobileNumber.length)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
            1 -> {
                val viewModel = (this.target as PapSelectPumpFragment).pumpViewModel
                // Validation runs in the view model's scope rather than inside the text-change
                // callback.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, { IntInputValidationLambda(s.toString(), viewModel).invoke(this) }, 3)
            }
            3 -> {
                val viewModel = (this.target as MobileNumberVerificationFragment).numberViewModel
                val input = ThrowableFormatter.normalizeInput(s!!.toString())
                if (input.trim().length > 0) {
                    viewModel.busyState.setValue(false)
                    // Input starting with 4 or 5 clears the message, and sets the busy flag only
                    // at exactly nine characters. Any other first character shows the
                    // invalid-number message.
                    if (input.startsWith("4") || input.startsWith("5")) {
                        viewModel.messageState.setValue("")
                        if (input.length == 9) {
                            viewModel.busyState.setValue(true)
                        }
                    } else {
                        viewModel.busyState.setValue(false)
                        viewModel.messageState.setValue(viewModel.resourceProvider.invalidNumberMessage)
                    }
                } else {
                    viewModel.busyState.setValue(false)
                    viewModel.messageState.setValue("")
                }
            }
        }
    }
}
