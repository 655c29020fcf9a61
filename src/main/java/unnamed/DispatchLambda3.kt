/*
 * A single zero-argument function object performs one of many small, unrelated tasks, picked by
 * its integer kind, on the receiver it was built with. The branches navigate back, read whether a
 * feature flag is on, hand back view-model factories or a navigation controller, build lists of
 * paints, start a React Native host, build a database helper or statement, clear a camera
 * provider, report a credential error, or expand a bottom sheet. No state is kept besides the two
 * fields fixed at construction, so every call of the same instance repeats the same work.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Paint
import android.os.BaseBundle
import android.os.Bundle
import android.os.Trace
import android.view.View
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.application.JalreTo
import au.com.jalreto.data.models.config.SvFeatureFlag
import au.com.jalreto.reactnative.bridge.SyviRiaReactView
import au.com.jalreto.ui.WebViewFragment
import au.com.jalreto.ui.error.ErrorDialogFragment
import au.com.jalreto.ui.error.ErrorFragment
import au.com.jalreto.ui.error.ScanningIssuesInstructionsFragment
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import au.com.jalreto.ui.home.fuels.FuelLockInstructionsFragment
import au.com.jalreto.ui.home.fuels.FuelRedeemInstructionsFragment
import au.com.jalreto.ui.home.loyalty.activatedrewards.ActivatedRewardFragment
import au.com.jalreto.ui.home.mco.McoPermissionsFragment
import au.com.jalreto.ui.home.mco.registration.CameraFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackSuccessFragment
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.config.ReactFeatureFlags
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.security.KeyPairGenerator
import java.util.ArrayList
import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function whose work is chosen by kind (kinds 1, 4, 5, 9, 10, 12 and 13 are kept
 * in DispatchLambda3Unbuilt.kt). The receiver is cast to the type that
 * branch expects, so a receiver of the wrong type throws ClassCastException. Any kind not listed
 * falls into the last branch.
 */
class DispatchLambda3(@JvmField val receiver: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Value-producing branches return their object or Boolean, and branches run only for their
     * side effect return Unit.
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            // Looks up the controller again before each of the four navigateUp calls and ignores
            // each call's Boolean result.
            28 -> {
                val fragment = this.receiver as FeedbackSuccessFragment
                NavHostFragment.findNavController(fragment).navigateUp()
                NavHostFragment.findNavController(fragment).navigateUp()
                NavHostFragment.findNavController(fragment).navigateUp()
                NavHostFragment.findNavController(fragment).navigateUp()
                Unit
            }
            27 -> {
                // Reads the cached config with false as the argument and keeps only the entries
                // whose id matches.
                val features = (this.receiver as SettingsViewModel).configLocalDataSource.loadConfig(false).features
                val matching = ArrayList<SvFeatureFlag>()
                for (element in features) {
                    if (element.id == "StaffDiscountActive") {
                        matching.add(element)
                    }
                }
                // An empty match list becomes null, so the result is false when no flag carries
                // this id.
                val data: List<SvFeatureFlag>? = if (!matching.isEmpty()) matching else null
                var enabled = false
                if (data != null) {
                    // Stays on the first disabled flag, so the result is true only if every matching flag is enabled
                    val flag = data.reduce { current, next -> if (current.enabled) next else current }
                    // For example, flags [on, off, on] end on the off flag and give false, while
                    // [on, on] end on the last flag and give true.
                    enabled = flag.enabled
                }
                enabled
            }
            // Kinds 26 down to 23 return the fragment's factory field as is.
            26 -> (this.receiver as McoPermissionsFragment).viewModelFactory
            25 -> (this.receiver as ActivatedRewardFragment).viewModelFactory
            24 -> (this.receiver as FuelRedeemInstructionsFragment).viewModelFactory
            23 -> (this.receiver as FuelLockInstructionsFragment).viewModelFactory
            22 -> {
                val features = (this.receiver as GoogleWalletViewModel).configLocalDataSource.loadConfig(false).features
                val matching = ArrayList<SvFeatureFlag>()
                for (element in features) {
                    if (element.id == "WalletActive") {
                        matching.add(element)
                    }
                }
                // Same rule as kind 27 but for the wallet flag: no match gives false, and one
                // disabled match gives false.
                val data: List<SvFeatureFlag>? = if (!matching.isEmpty()) matching else null
                var enabled = false
                if (data != null) {
                    // Stays on the first disabled flag, so the result is true only if every matching flag is enabled
                    val flag = data.reduce { current, next -> if (current.enabled) next else current }
                    enabled = flag.enabled
                }
                enabled
            }
            21 -> (this.receiver as LoyaltyCardFragment).viewModelFactory
            20 -> (this.receiver as ScanningIssuesInstructionsFragment).viewModelFactory
            19 -> (this.receiver as ErrorFragment).viewModelFactory
            18 -> (this.receiver as ErrorDialogFragment).viewModelFactory
            // Returns the controller of the host that contains this dialog fragment.
            17 -> NavHostFragment.findNavController(this.receiver as BaseBindingDialogFragment<*>)
            16 -> {
                val drawable = this.receiver as PulseLoaderDrawable
                // Builds one anti-aliased paint per dot, each copying only the drawable's base
                // colour, so a dotCount of 3 gives three paints and zero gives an empty list.
                val list = ArrayList<Paint>()
                var index = 0
                while (index < drawable.dotCount) {
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = drawable.paint.color
                    list.add(paint)
                    index++
                }
                list
            }
            15 -> {
                val drawable = this.receiver as PulsingDrawable
                // Same as kind 16 but sized by circleCount.
                val list = ArrayList<Paint>()
                var index = 0
                while (index < drawable.circleCount) {
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = drawable.paint.color
                    list.add(paint)
                    index++
                }
                list
            }
            14 -> (this.receiver as WebViewFragment).viewModelFactory
            // Copying into a set drops features that are equal to one another.
            11 -> (this.receiver as ConfigSyncScope).loadConfig().features.toSet()
            8 -> {
                val app = this.receiver as JalreTo
                val factory = app.reactNativeHostFactory
                // The factory's value must be a ReactNativeEventPackage, or the cast throws before
                // any host is created.
                val eventManagerPackage = factory.value as ReactNativeEventPackage
                val host = AppReactNativeHost(app)
                host.eventManagerPackage = eventManagerPackage
                // Context creation is only started here, so the host is returned before its React
                // context may exist.
                host.getReactInstanceManager().createReactContextInBackground()
                host
            }
            7 -> {
                val lazyHelper = this.receiver as LazySqliteOpenHelper
                val helper: SQLiteOpenHelper
                // The database goes into the no-backup directory only when a name is given and the
                // flag is set, for example "app.db" becomes that directory's absolute path plus
                // "/app.db". Otherwise the name, possibly null, is passed on unchanged.
                if (lazyHelper.databaseName != null && lazyHelper.useNoBackupDirectory) {
                    val noBackupFilesDir = lazyHelper.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, lazyHelper.databaseName)
                    helper = DatabaseHelper(lazyHelper.context, file.absolutePath, lazyHelper.callback)
                } else {
                    helper = DatabaseHelper(lazyHelper.context, lazyHelper.databaseName, lazyHelper.callback)
                }
                // Applies the logging setting to the new helper before anyone receives it.
                helper.setWriteAheadLoggingEnabled(lazyHelper.writeAheadLoggingEnabled)
                helper
            }
            // Each call asks the receiver for a new statement rather than reusing one.
            6 -> (this.receiver as ReusableStatement).createNewStatement()
            3 -> {
                val controller = this.receiver as NavController
                // The inflater shares the controller's context and navigator provider.
                NavInflater(controller.context, controller.navigatorProvider)
            }
            2 -> {
                (this.receiver as CameraFragment).cameraProvider = null
                Unit
            }
            0 -> {
                (this.receiver as CredentialManagerCallback<*, GetCredentialException>).onError(
                        GetCredentialUnsupportedException("Your device doesn't support credential manager"))
                Unit
            }
            else -> {
                (this.receiver as BottomSheetBehavior<*>?)?.setState(BottomSheetBehavior.STATE_EXPANDED)
                Unit
            }
        }
    }

}
