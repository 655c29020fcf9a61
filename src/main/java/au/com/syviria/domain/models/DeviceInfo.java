/*
 * Collects device identifiers and descriptions and turns them into request headers. The
 * no-argument constructor reads the ids from Utils, builds the device type from Build.MANUFACTURER
 * and Build.MODEL, and builds the OS as "Android" plus the release.
 */
package au.com.syviria.domain.models;

import android.os.Build;

import co.braviria.sdk.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

	public String DeviceId;
	public String EncryptedDeviceId;
	public String DeviceType;
	public String OS;
	
	public DeviceInfo() {
		this(Utils.getDeviceId(), Utils.getEncryptedDeviceId(),
			String.format("%s %s", Build.MANUFACTURER, Build.MODEL),
			String.format("Android %s", Build.VERSION.RELEASE));
	}
	
	DeviceInfo(String deviceId, String encryptedDeviceId, String deviceType, String os) {
		DeviceId = deviceId;
		EncryptedDeviceId = encryptedDeviceId;
		DeviceType = deviceType;
		OS = os;
	}

	public Map<String, String> getDeviceIdHeader() {
		Map<String, String> map = new HashMap<>();
		map.put("X-DeviceID", DeviceId);
		map.put("X-VmobID", EncryptedDeviceId);
		map.put("X-OsName", "Android");
		// OS already starts with "Android ", so X-OsVersion carries that full string while
		// X-OsName is the fixed platform name.
		map.put("X-OsVersion", OS);
		return map;
	}

}
