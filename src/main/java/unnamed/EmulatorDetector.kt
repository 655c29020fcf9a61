/*
 * Scores how likely the app is running on an emulator by counting hits from many independent
 * checks over build fields, files, network interfaces, installed packages, system properties,
 * telephony and Wi-Fi data. getEmulatorData creates one shared EmulatorData, then recomputes the
 * score on each call and stores it on that object. Checks that point to a specific product also
 * tag the same object with an emulator type while the scan runs. calculateSignalScore runs the
 * checks in a fixed order and adds the radio and CPU checks only when earlier ones already found
 * something. An exception that escapes the checks yields -1 rather than a partial score.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.belnevio.MMEUtilities
import com.belnevio.sse.models.EmulatorData
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Enumeration
import java.util.Locale

/** @suppress */
internal class EmulatorDetector (private val context: Context) {

	/**
	 * Created on first use by getEmulatorData and reused afterwards, so a type set during one scan
	 * stays on the object for later calls; the checks write to it through the safe-call operator,
	 * which does nothing while it is null.
	 */
	private var emulatorData: EmulatorData? = null

	/**
	 * Runs the scan inside runScoped and returns the shared object with signalScore replaced by
	 * the new total; the type is left as the checks set it.
	 */
	suspend fun getEmulatorData(): EmulatorData? {
		return runScoped {
			var emulatorType = EmulatorData.EmulatorType.UNKNOWN
			// The instance must exist before calculateSignalScore runs, because the checks tag it
			// during the scan.
			if (emulatorData == null) {
				emulatorData =
					EmulatorData(0, false, emulatorType)
			}
			val signalScore = calculateSignalScore()
			emulatorData?.signalScore = signalScore

			return@runScoped emulatorData
		}
	}

	/**
	 * Each check returns a count of matched indicators, so the score is the number of hits; e.g. a
	 * fingerprint starting with "generic" (1), a product containing "sdk_x86", which also matches
	 * "sdk" (2), and an "eth0" interface (1) give 4 before the radio and CPU checks.
	 */
	private fun calculateSignalScore(): Int {
		var signalScore: Int
		try {
			var score = 0

			score += getFileSignal()
			score += getNetworkSignal()
			score += getFingerprintSignal()
			score += getModelSignal()
			score += getProductSignal()
			score += getBrandSignal()
			score += getBoardSignal()
			score += getBootloaderSignal()
			score += getDeviceSignal()
			score += getManufacturerSignal()
			score += getHardwareSignal()
			score += getTelephonySignal()
			score += getPackageSignal()
			score += getWifiSignal()
			// radio and cpu checks only add to an already positive score
			if (score > 0)
			{
				score += getRadioSignal()
				score += getCpuSignal()
			}

			signalScore = score
		} catch (e: Exception) {
			signalScore = -1
		}
		return signalScore
	}

	/**
	 * Counts files found at fixed paths; relative paths resolve against the process working
	 * directory, and any hit from the array also tags NOX_PLAYER.
	 */
	private fun getFileSignal(): Int {
		var signals = 0
		try {
			if (File("/sys/qemu_trace").exists()) {
				signals++
			}
			if (File("/proc/sys/net/ipv4/tcp_syncookies").exists()) {
				signals++
			}
			val files = arrayOf(
				"fstab.nox", "init.nox.rc", "ueventd.nox.rc",
				"storage/emulated/0/Android/data/com.estrongs.android.pop/recomm/setting.download.tmp.tmp"
			)
			for (path in files) {
				val file = File(path)
				if (file.exists()) {
					signals++
					emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)
				}
			}
		} catch (e: java.lang.Exception) {
			e.recordException()
		}
		return signals
	}
	/**
	 * A package counts only when it has a launch intent and that intent resolves to at least one
	 * activity; a null launch intent skips to the next name through continue.
	 */
	fun getPackageSignal(): Int {
		var signals = 0
		val packages: ArrayList<String> = ArrayList<String>()
		packages.add("com.google.android.launcher.layouts.genymotion")
		packages.add("com.vphone.launcher")
		packages.add("com.bignox.app")
		packages.add("com.bignox.appcenter")
		packages.add("com.nox.mopen.app")
		packages.add("com.bluestacks")
		packages.add("com.bluestacks.home")
		packages.add("com.bluestacks.appmart")
		packages.add("com.bluestacks.gamepophome")
		packages.add("com.bluestacks.filemanager")
		try {
			val pm: PackageManager = context.packageManager
			for (packageName in packages) {

				val i = pm.getLaunchIntentForPackage(packageName) ?: continue
				// From API 33 the flags-object overload of queryIntentActivities is used; older
				// levels pass the int flag MATCH_DEFAULT_ONLY.
				val list: Collection<*> =
					if (Build.VERSION.SDK_INT >= 33) pm.queryIntentActivities(i, PackageFlags.resolveInfoFlags()) else pm.queryIntentActivities(
						i,
						PackageManager.MATCH_DEFAULT_ONLY
					)
				if (!list.isEmpty()) {
					// The branches are tried in order, so a name is tagged with the first product
					// whose substring it contains; every resolved package adds one signal whether
					// or not a type was set.
					if (packageName.contains("genymotion")) {
						emulatorData?.setEmulatorType(EmulatorData.EmulatorType.GENYMOTION)
					} else if (packageName.contains("com.vphone.launcher") || packageName.contains(
							"nox"
						)
					) {
						emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)
					} else if (packageName.contains("bluestacks")) {
						emulatorData?.setEmulatorType(EmulatorData.EmulatorType.BLUE_STACKS)

					}
					signals++
				}
			}
		} catch (ex: Exception) {
		}
		// Signals counted before an exception are still returned, because the empty catch only
		// ends the loop.
		return signals
	}
	/**
	 * Adds one for each interface whose name contains "eth0", so two matching interfaces give 2;
	 * any failure ends in the empty catch with the count so far.
	 */
	private fun getNetworkSignal(): Int {
		var signals = 0
		try {
			var interfaceName: String?
			val interfaces: Enumeration<*> = NetworkInterface.getNetworkInterfaces()
			while (interfaces.hasMoreElements()) {
				val iface = interfaces.nextElement() as NetworkInterface
				interfaceName = iface.name
				if (interfaceName.contains("eth0")) {
					signals++
				}
			}
		} catch (e: java.lang.Exception) {
		}
		return signals
	}

	/**
	 * Combines Build.HARDWARE checks with a scan of the getprop output; the process is started
	 * before the HARDWARE checks run.
	 */
	fun getHardwareSignal(): Int {
		var signals = 0
			try {
				val process = Runtime.getRuntime().exec("getprop")
				var br: BufferedReader?
				br = BufferedReader(InputStreamReader(process.inputStream))
				try {
					var line: String?
					if (android.os.Build.HARDWARE.contains("goldfish")) {
						signals++
					}
					if (android.os.Build.HARDWARE.contains("vbox86")) {
						signals++
					}
					if (android.os.Build.HARDWARE.lowercase(Locale.getDefault())
							.contains("nox")
					) {
						signals++
						emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)
					}
					// Reads until end of stream; each line goes to the first branch whose key it
					// contains, so a line matching several keys counts once.
					while ((br.readLine().also { line = it }) != null) {
						if (line!!.contains("qemu.hw.mainkeys") || line!!.contains("net.eth0.dns1") || line!!.contains(
								"init.svc.console"
							) || line!!.contains(
								"ro.radio.use-ppp"
							)
						) {
							signals++
						} else if (line!!.uppercase(Locale.ENGLISH)
								.contains("GENYMOTION") || line!!.uppercase(Locale.ENGLISH)
								.contains("GENYD")
						) {

							signals++
							emulatorData?.setEmulatorType(EmulatorData.EmulatorType.GENYMOTION)
						} else if (line!!.contains("rild.libpath")) {
							if (line!!.contains("/system/lib/libreference-ril.so")) {
								signals++
							}
						} else if (line!!.contains("ro.hardware")) {
							if (line!!.uppercase(Locale.ENGLISH).contains("GOLDFISH")) {
								signals++
							}
						} else if (line!!.contains("ro.build.type")) {
							if (line!!.contains("userdebug")) {
								signals++
							}
							if (line!!.contains("eng")) {
								signals++
							}
						}
					}
				} finally {
					// Closing in finally releases the stream even when matching throws; an
					// IOException from close is recorded, not rethrown.
					try {
						br.close()
					} catch (e: IOException) {
						e.recordException()
					}
				}
				process.destroy()
		} catch (e: Exception) {
		}
		return signals

	}
	/**
	 * Case-sensitive substring checks; only the "Genymotion" match also tags the type.
	 */
	fun getManufacturerSignal(): Int {
		var signals = 0
		if (Build.MANUFACTURER.contains("Genymotion")) {
			signals++
			emulatorData?.setEmulatorType(EmulatorData.EmulatorType.GENYMOTION)
		}

		if (Build.MANUFACTURER.contains("chromium")) {
			signals++
		}
		return signals
	}
	private fun getBoardSignal(): Int {
		var signals = 0
		// Lowercasing first makes the match ignore case, so "NOX" and "Nox" both count.
		if (Build.BOARD.lowercase(Locale.getDefault()).contains("nox")) {
			signals++
			emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)

		}
		return signals
	}
	private fun getBootloaderSignal(): Int {
		var signals = 0
		if (Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox")) {
			signals++
			emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)

		}
		return signals
	}
	/**
	 * The three prefixes exclude each other, so this returns 0 or 1.
	 */
	private fun getFingerprintSignal(): Int {
		var signals = 0
		if (Build.FINGERPRINT.startsWith("generic")) {
			signals++
		}
		if (Build.FINGERPRINT.startsWith("unknown")) {
			signals++
		}
		if (Build.FINGERPRINT.startsWith("chromium")) {
			signals++
		}
		return signals
	}
	/**
	 * "chromium" may appear anywhere in BRAND, but "generic" must be a prefix.
	 */
	private fun getBrandSignal(): Int {
		var signals = 0
		if (Build.BRAND.contains("chromium")) {
			signals++
		}
		if (Build.BRAND.startsWith("generic")) {
			signals++
		}
		return signals
	}
	fun getDeviceSignal(): Int {
		var signals = 0
		if (Build.DEVICE.startsWith("generic")) {
			signals++
		}
		return signals
	}
	/**
	 * The checks are independent, so one model string can score several times; e.g.
	 * "sdk_gphone_x86" scores 1 and tags ANDROID_STUDIO, while only the "droid4x" test ignores
	 * case.
	 */
	private fun getModelSignal(): Int {
		var signals = 0
		if (Build.MODEL.contains("google_sdk")) {
			signals++
		}
		if (Build.MODEL.contains("Emulator")) {
			signals++
		}
		if (Build.MODEL.contains("Android SDK built for x86") || Build.MODEL.contains("sdk_gphone_x86")
		) {
			signals++
			emulatorData?.setEmulatorType(EmulatorData.EmulatorType.ANDROID_STUDIO)
		}
		if (Build.MODEL.contains("Chrome")) {
			signals++
		}
		if (Build.MODEL.lowercase(Locale.getDefault())
				.contains("droid4x")
		) {
			signals++
		}
		return signals
	}
	/**
	 * Overlapping substrings add up: a product containing "google_sdk" scores 2, for "sdk" and
	 * "google_sdk", and one containing "sdk_x86" also scores 2.
	 */
	private fun getProductSignal(): Int {
		var signals = 0
		if (Build.PRODUCT.contains("arc")) {
			signals++
		}
		if (Build.PRODUCT.contains("sdk")) {
			signals++
		}
		if (Build.PRODUCT.contains("google_sdk")) {
			signals++
		}
		if (Build.PRODUCT.contains("sdk_x86")) {
			signals++
		}
		if (Build.PRODUCT.contains("vbox86")) {
			signals++
		}

		if (Build.PRODUCT.lowercase(Locale.getDefault())
				.contains("nox")
		) {
			signals++
			emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)
		}
		return signals
	}
	/**
	 * Without ACCESS_WIFI_STATE this returns 0 without touching WifiManager; WifiInfo reports a
	 * UTF-8 SSID wrapped in double quotes, which is why the compared values include escaped
	 * quotes.
	 */
	fun getWifiSignal(): Int {
		var signals = 0
		if (MMEUtilities.isPermissionEnabled(
				context,
				Manifest.permission.ACCESS_WIFI_STATE
			)
		) {
			try {
				val wifiManager =
					context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
				val connectionInfo: WifiInfo? = wifiManager?.connectionInfo
				if (connectionInfo?.ssid == "\"BlueStacks\"") {
					signals++
					emulatorData?.setEmulatorType(EmulatorData.EmulatorType.BLUE_STACKS)
				}
				if (connectionInfo?.ssid == "\"dream2lte8C85902C224B0000\"") {
					signals++
					emulatorData?.setEmulatorType(EmulatorData.EmulatorType.NOX_PLAYER)
				}
			} catch (e: Exception) {
				e.recordException()
			}
		}
		return signals
	}
	/**
	 * Runs only with READ_PHONE_STATE or READ_PHONE_NUMBERS; device and subscriber IDs are
	 * compared only below API 29, and each match against a fixed value adds one, so at most 4.
	 * Null numbers are skipped, and failures such as a denied read fall into the empty catch.
	 */
	fun getTelephonySignal(): Int {
		var signals = 0
		try {
			if (MMEUtilities.isPermissionEnabled(
					context,
					Manifest.permission.READ_PHONE_STATE
				) || MMEUtilities.isPermissionEnabled(
					context,
					Manifest.permission.READ_PHONE_NUMBERS
				)
			) {
				val telephonyManager =
					context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
				if (Build.VERSION.SDK_INT < 29) {
					if (telephonyManager.deviceId == "000000000000000") signals++
					if (telephonyManager.subscriberId == "310260000000000") signals++
				}
				val line1Number = telephonyManager.line1Number
				if (line1Number != null && line1Number.startsWith(
						"155552155"
					)
				) signals++
				val voiceMailNumber = telephonyManager.voiceMailNumber
				if (voiceMailNumber != null && voiceMailNumber.contains(
						"15552175049"
					)
				) signals++
			}
		} catch (e: java.lang.Exception) {
		}
		return signals
	}
	/**
	 * Returns 1 when the radio firmware version is null or empty, otherwise 0.
	 */
	fun getRadioSignal(): Int {
		var signals = 0

		if (Build.getRadioVersion() == null || Build.getRadioVersion().isEmpty()) {
			signals++
		}
		return signals
	}
	/**
	 * Scores 1 when /proc/cpuinfo exists and fileMatches reports true for the case-sensitive
	 * "Goldfish" predicate; runCatching discards any failure, leaving the count unchanged.
	 */
	fun getCpuSignal(): Int {
		var signals = 0
		runCatching {
			val pathKernelInfo = "/proc/cpuinfo"
			val file = File(pathKernelInfo)
			if (file.exists() && fileMatches(file) {
					"Goldfish" in this
				}) {
				signals++
			}
		}
		return signals
	}
}
