package au.com.jalreto.reactnative.bridge

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import au.com.jalreto.R
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DeviceEventManagerModule
import unnamed.ReactNativeViewFactory

/**
 * UI component which simply embeds a React Native view hierarchy
 */
class SyviRiaReactView : FrameLayout {

    val reactViewFactory: ReactNativeViewFactory
    val appProperties = Bundle()

    /**
     * Created and added as a child on first use, so even removeReactView adds it before removing
     * it.
     */
    private val reactView by lazy { initReactView() }

    val componentName: String

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        // Root views come from the hosting context, so any other context fails at construction.
        if (context !is ReactNativeViewFactory) {
            throw RuntimeException("Fragment must implement ReactNativeViewFactory for SyviRiaReactView to properly create a react root view")
        }
        reactViewFactory = context

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SyviRiaReactView, 0, 0)
        try {
            // Attribute 0 is required; if it is absent, the !! throws.
            componentName = attributes.getString(R.styleable.SyviRiaReactView_componentName)!!
            appProperties.putString("componentName", componentName)
        } finally {
            // In finally so the TypedArray is released even when the read throws.
            attributes.recycle()
        }
    }

    fun removeReactView() {
        removeView(reactView)
    }

    fun pushAppProperties() {
        reactView.setAppProperties(appProperties)
    }

    private fun initReactView(): ReactRootView {
        return reactViewFactory.createReactRootView().also { reactRootView ->
            addView(
                reactRootView,
                FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * The hosting screen's root view for this view: it runs this view's component with its props.
     */
    private fun ReactNativeViewFactory.createReactRootView(): ReactRootView =
        createReactRootView(componentName, appProperties)

    fun setWalletState(walletState: String) {
        // The whole bundle is pushed again, so componentName and earlier values go along with
        // walletState.
        appProperties.putString("walletState", walletState)
        pushAppProperties()
    }

    /**
     * Sends the event to the JS side through the device event emitter of the view's React context,
     * named after the event's class. Nothing is sent while the view has no React context.
     */
    fun sendEvent(event: Any?) {
        event ?: return
        reactView.currentReactContext
            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(event.javaClass.simpleName, event.toString())
    }
}
