package unnamed

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import au.com.jalreto.domain.models.fuels.RestrictedPump

class PreAuthAmountViewModel(
    val preAuthAmountListUseCase: PreAuthAmountListUseCase,
    val getSelectedAmountByRestrictedPumpUseCase: PapAmountCoercer,
    private val getRestrictedPumpUseCase: RestrictedPumpUseCase,
    val getCachePreAuthSelectedAmountUseCase: PreAuthAmountUseCase,
    val cachePreAuthSelectedAmountUseCase: SelectedAmountUpdate,
) : BaseViewModel() {
    private val preAuthAmountJob = liveData { emit(preAuthAmountListUseCase() as List<Int>) }
    private val restrictedPumpJob = liveData { PreAuthAmountsCoroutine(this@PreAuthAmountViewModel).invoke(this) }

    /**
     * The footer about the capped amount shows only for an amount-limited pump.
     */
    @JvmField
    val papAmountLimitedVisibility: LiveData<Int> = liveData {
        emit(if (isRestrictedPumpAmountLimited()) View.VISIBLE else View.GONE)
    }

    /**
     * The validation message of the entered amount (null: none).
     */
    val errorEvent = ObservableField<String?>()

    /**
     * The amount to show in the input: the cached selection, capped for a limited pump.
     */
    val displayAmountEvent: LiveData<Int?> = restrictedPumpJob.map { (it as? SuccessResult)?.data?.second }

    // a pump with a limited amount caps the pre-authorisation at 100
    suspend fun getMaxPreAuthAmount(): Int? {
        // Null means no cap applies.
        return when {
            isRestrictedPumpAmountLimited() -> 100
            else -> null
        }
    }

    /**
     * A missing pump counts as not limited.
     */
    suspend fun isRestrictedPumpAmountLimited(): Boolean {
        return (getRestrictedPumpUseCase() as RestrictedPump?).let { pump ->
            pump?.isPapAmountLimited ?: false
        }
    }
}
