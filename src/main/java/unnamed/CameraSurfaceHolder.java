/*
 * Exposes the Surface of the camera2 OutputConfiguration held as the implementation object passed
 * to the base constructor.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public abstract class CameraSurfaceHolder extends SurfaceHolderBase {

	public CameraSurfaceHolder(Object prop){super(prop);}
	@Override
	public final Surface getSurface() {return ((OutputConfiguration)getImpl()).getSurface();}
}
