package au.com.syviria.base;

import android.app.Application;

/**
 * Base of the old app's Application class; JalreTo builds on the plain Application life cycle.
 */
public abstract class BaseApplication extends Application {
}
