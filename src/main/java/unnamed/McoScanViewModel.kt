package unnamed

import android.bluetooth.le.ScanFilter
import android.location.Location
import android.bluetooth.le.ScanSettings
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.StoreInfo as Store
import au.com.jalreto.domain.models.mco.BeaconData
import au.com.jalreto.domain.models.mco.MCOPermissionState
import au.com.jalreto.domain.models.mco.McoServiceStatus
import au.com.jalreto.domain.models.pap.McoPapError
import au.com.jalreto.exceptions.BluetoothInitialisationException
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.ui.home.mco.McoPreScanningData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs MCO scanning: waits briefly for Bluetooth, starts one BLE scan and loads store details.
 * Store, nearby-store and error state are exposed as LiveData.
 */
class McoScanViewModel(
    private val storeUseCase: McoBeaconUseCase,
    val fetchStoreUseCase: StoreLocatorUseCase,
    val featureUseCase: FeatureUseCase,
    val bluetoothProvider: McoBluetoothProvider,
    private val mcoServiceStatusQueue: McoServiceStatusQueue,
    private val mcoCurrentServiceStatusUseCase: GetMcoCurrentServiceStatusUseCase,
    private val getLocationWithinThresholdUseCase: GetLocationWithinThresholdUseCase,
    private val getNearbyPapStoreUseCase: GetNearbyPapStoreUseCase,
    private val mcoResourceProvider: McoResourceProvider,
    private val papRepo: PapRepository,
    val analytics: Analytics,
    sharedPrefs: SharedPrefs
) : BaseViewModel(sharedPrefs) {

    companion object {
        /**
         * 30 polls of 100 ms each, so Bluetooth is awaited for about 3 s at most.
         */
        const val MAX_RETRY_TIME_MILLS = 100L
        const val MAX_RETRY_TIME_COUNT = 30
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var serviceResult: ResultWrapper<*>

    // No initial value: the store-count selectors map only the results posted here.
    val statusLiveData = MutableLiveData<ResultWrapper<*>?>()

    /**
     * The Bluetooth and location status (the permissions the services need), as last read on
     * resume, for the Bluetooth, location and enabled flags below; the store counts are read from
     * statusLiveData.
     */
    private val permissionFlow = MutableLiveData<McoServiceStatus>()

    @JvmField
    val mcoParticipatingStores = statusLiveData.map(ServiceStatusSelector.MCO_COUNT)

    @JvmField
    val papParticipatingStores = statusLiveData.map(ServiceStatusSelector.PAP_COUNT)

    // The error screen's binding sets these (to Unit) from its button, so they take any value.
    @JvmField
    val scanStateLiveData = SingleLiveEvent<Any?>()
    @JvmField
    val errorLiveData = SingleLiveEvent<Any?>()
    val retryLiveData = SingleLiveEvent<Unit>()
    val beaconLiveData = SingleLiveEvent<BeaconData?>()
    val shopLiveData = SingleLiveEvent<ResultWrapper<*>?>()
    val messageLiveData = SingleLiveEvent<String?>()
    val deviceLiveData = SingleLiveEvent<McoPreScanningData?>()
    val scanningLiveData = SingleLiveEvent<Boolean>()
    val locationCheckLiveData = SingleLiveEvent<Boolean>()
    val serviceStatusLiveData = SingleLiveEvent<MCOPermissionState?>()
    // The loading overlay's visibility, which the options' binding observes as its observable.
    @JvmField
    val progressLiveData = LoadingVisibilityObservable(View.GONE)

    val storeLiveData = SingleLiveEvent<McoPapError?>()
    val storeIdLiveData = MutableLiveData<String?>()
    val storeNameLiveData = MutableLiveData<String?>()

    /** The status the error screen shows with a store's error (null when there is none). */
    val errorStatusLiveData = MutableLiveData<String?>()
    val storeAddressLiveData = MutableLiveData<String?>()

    val mcoServiceStatus = liveData {
        emitSource(permissionFlow)
    }

    val bluetoothStatus = mcoServiceStatus.map(ServiceStatusSelector.BLUETOOTH_STATUS)

    val locationStatus = mcoServiceStatus.map(ServiceStatusSelector.LOCATION_STATUS)

    val enabledStatus = mcoServiceStatus.map(ServiceStatusSelector.ENABLED_STATUS)

    /**
     * Site ids of the store found by the beacon scan and by the geofence; the shop screen is
     * opened for the first that is set.
     */
    var storeSiteIdFromBeaconInstant: String? = null
    var storeSiteIdFromGeoFence: String? = null

    val nearbyStoresLiveData = SingleLiveEvent<List<Store>?>()
    val nearbyStoresStateLiveData = MutableLiveData<ResultWrapper<*>?>()

    /**
     * This LiveData builder runs only while it has an active observer. A null value is ignored,
     * true fetches nearby stores, and false clears them.
     */
    val nearbyStoresJob = liveData<Unit> {
        enabledStatus.asFlow().collect { locationDetected ->
            if (locationDetected != null) {

                // Loading is posted before every outcome, so the state always passes through
                // LoadingResult.
                nearbyStoresStateLiveData.postValue(LoadingResult<List<Store>>())
                when (locationDetected) {
                    true -> {
                        val result = getNearbyPapStoreUseCase.invoke()
                        if (result.isSuccess) {
                            val nearbyStores = result.getOrThrow()
                            nearbyStoresLiveData.postValue(nearbyStores)
                            nearbyStoresStateLiveData.postValue(SuccessResult(nearbyStores))
                        }
                        else {
                            nearbyStoresLiveData.postValue(null)
                            nearbyStoresStateLiveData.postValue(EmptyResult())
                        }
                    }
                    else -> {
                        nearbyStoresLiveData.postValue(null)
                        nearbyStoresStateLiveData.postValue(EmptyResult())
                    }
                }
            }
        }
    }

    /**
     * These flags are read once, when the view model is built. Later flag changes are not picked
     * up.
     */
    val grabangoEnabled = featureUseCase.isEnabled(FeatureFlag.Grabango)

    val mcoEnabled = featureUseCase.isEnabled(FeatureFlag.MCO)
    val grabangoActiveEnabled =
        featureUseCase.isEnabled(FeatureFlag.GrabangoActive)
    val mcoActiveEnabled =
        featureUseCase.isEnabled(FeatureFlag.MCOActive)


    /**
     * Loads how many stores take part in Pay & Go and pay at pump; the counts are read from
     * statusLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadParticipatingStores() {
        viewModelScope.launch {
            (fetchStoreUseCase.callWithArgs() as Flow<ResultWrapper<*>>).collect { statusLiveData.value = it }
        }
    }

    /**
     * The shopper chose a service (shop in store or pay at pump): its permissions are checked next.
     */
    fun onPermissionStateSelected(mcoPermissionState: MCOPermissionState) = onPermissionChanged(mcoPermissionState)

    /** The error screen's try-again: the scan starts again. */
    fun onErrorTryAgainClick() {
        retryLiveData.value = Unit
    }

    /** A scan option was chosen: the scan starts. */
    fun onScanOptionClick() {
        retryLiveData.value = Unit
    }

    fun getParticipatingStores() = loadParticipatingStores()

    /** The shopper refused [permission]: it counts as asked, so the next refusal leads to settings. */
    fun onPermissionDenied(permission: String) = markPermissionRequested(permission)

    fun onPermissionChanged(mcoPermissionState: MCOPermissionState) {
        viewModelScope.launch {
            serviceStatusLiveData.postValue(mcoPermissionState)
        }
    }

    /**
     * Suspends for up to about 3 s while Bluetooth is awaited. If the service is disabled, only
     * the Shop state is shown and no scan starts.
     */
    suspend fun handleServiceStatus(mcoStatus: McoServiceStatus) {
        if (!mcoStatus.isEnabled) {
            serviceStatusLiveData.postValue(MCOPermissionState.Shop)
            progressLiveData.postValue(View.GONE)
        } else {
            if (!bluetoothProvider.hasBluetooth()) {
                retryLiveData.postValue(Unit)
                // Polls until Bluetooth appears or the retries run out. It goes on either way, and
                // the later hasBluetooth check decides whether a scan starts.
                for (i in 0 until MAX_RETRY_TIME_COUNT) {
                    if (bluetoothProvider.hasBluetooth()) break
                    delay(MAX_RETRY_TIME_MILLS)
                }
            }

            // Collected in its own coroutine so this function does not wait on the store-details
            // flow.
            viewModelScope.launch {
                storeUseCase.getStoreDetails()
                    .collect { details ->
                        details.data?.let { storeDetails ->
                            fetchStoreUseCase.saveStore(storeDetails.storeId)
                            storeIdLiveData.postValue(storeDetails.storeId)
                            storeNameLiveData.postValue(storeDetails.name)
                            storeAddressLiveData.postValue(storeDetails.address)
                        }
                    }
            }

            // Start scanning if not already scanning
            if (!bluetoothProvider.isScanning) {
                // Clears the previous store and device before a new scan.
                storeNameLiveData.postValue("")
                storeAddressLiveData.postValue("")
                deviceLiveData.postValue(null)
                if (bluetoothProvider.hasBluetooth()) {
                    bluetoothProvider.bluetoothManager.adapter?.apply {
                        if (!isEnabled) {
                            // This throws out of handleServiceStatus; onResume reports it as an
                            // error and still posts this status.
                            throw BluetoothInitialisationException("Unable to initialize bluetooth")
                        }

                        // Low latency gives the fastest beacon pickup. The empty filter list
                        // delivers every advertisement, and the callback picks out beacons.
                        val settings = ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build()
                        val filters: List<ScanFilter> =
                            listOf()
                        bluetoothLeScanner?.startScan(
                            filters,
                            settings,
                            bluetoothProvider.leScanCallback
                        )
                    }
                    // Stops later status updates from starting a second scan. stopScanning resets
                    // it.
                    bluetoothProvider.isScanning = true
                }
                viewModelScope.launch(Dispatchers.IO) {
                    storeUseCase.loadStoreDetails()
                        .collect {
                            shopLiveData.postValue(it)
                        }
                }
            }
        }
    }

    /**
     * A null code gives the generic message without a code.
     */
    fun getErrorMessage(errCode: Int?): String {
        return if (errCode != null) {
            mcoResourceProvider.context.getString(R.string.mco_unknown_error_with_code, errCode)
        } else {
            mcoResourceProvider.context.getString(R.string.mco_unknown_error)
        }
    }

    fun stopScanning() {
        if (!bluetoothProvider.isScanning) return
        // Without Bluetooth, isScanning stays true.
        if (bluetoothProvider.hasBluetooth()) {
            bluetoothProvider.bluetoothManager.adapter?.bluetoothLeScanner?.stopScan(
                bluetoothProvider.leScanCallback
            )
            bluetoothProvider.isScanning = false
        }
    }

    /**
     * The pay-at-pump step once a location is known: the store at [location], or null. A store
     * the backend can't serve there goes to storeLiveData as the error its code names (the codes
     * PapLocationHandler sorts); any other failure goes to errorLiveData.
     */
    suspend fun loadPapForLocation(location: Location?): Store? {
        scanningLiveData.value = true
        val result = getNearbyPapStoreUseCase.lookup(location).last()
        scanningLiveData.value = false
        if (result is SuccessResult<*>) {
            return result.data as Store
        }
        val exception = (result as ErrorResult<*>).exception
        if (exception is CustomMessagingException) {
            val model = exception.messagingModel
            storeLiveData.value = McoPapError(
                true,
                model?.title,
                model?.text,
                model?.storeName,
                model?.code == "PapUnavailable" || model?.code == "NoNearbyStoresPap",
                model?.code
            )
        } else {
            errorLiveData.value = exception
        }
        return null
    }

    fun onResume() {
        // Re-queries only when there is no status yet or the last one was an error, so a good
        // status is not fetched again on every resume.
        if (statusLiveData.value == null || statusLiveData.value is ErrorResult<*>) {
            viewModelScope.launch {
                mcoCurrentServiceStatusUseCase.invoke().collect { mcoStatus ->
                    if (mcoStatus is SuccessResult<*>) {
                        permissionFlow.postValue(mcoStatus.data as McoServiceStatus)
                        try {
                            handleServiceStatus(mcoStatus.data as McoServiceStatus)
                        } catch (e: BluetoothInitialisationException) {
                            errorLiveData.value = e
                        }
                    }
                    // Set only after handleServiceStatus returns, so it can lag by the
                    // Bluetooth wait.
                    statusLiveData.value = mcoStatus
                }
            }
        }
    }
}
