/*
 * Wraps a long-valued callback so that a RuntimeException thrown by the subclass's execute goes to
 * the React context's exception handler instead of escaping invoke.
 */
package unnamed;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;

/**
 * A callback that notifies the exception handler in case of exception.
 */
public abstract class ExceptionSafeCallback extends LongCallback {

    public final JSExceptionHandler exceptionHandler;

    public ExceptionSafeCallback(ReactContext context) {
        this.exceptionHandler = context.getExceptionHandler();
    }

    @Override
    public final void invoke(long data) {
        try {
            execute(data);
        } catch (RuntimeException e) {
            exceptionHandler.handleException(e);
        }
    }

    public abstract void execute(long data);
}
