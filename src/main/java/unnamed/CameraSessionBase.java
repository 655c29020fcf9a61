/*
 * Abstract camera device wrapper that adds nothing and only passes its device and parameters up.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public abstract class CameraSessionBase extends CameraDeviceWrapper {
    public CameraSessionBase(CameraDevice cameraDevice, CameraDeviceParams msgConverter) {
        super(cameraDevice, msgConverter);
    }
}
