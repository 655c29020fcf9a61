/*
 * Holds the suspended state of a MessageHandler load so the load can be resumed later. The handler
 * is fixed at construction, result receives the value the load resumes with, and label records
 * where the load continues.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import guard.KeyProvider;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object savedObject;
    public Object result;
    public File file;
    public Object savedValue;
    public FileInputStream inputStream;
    public int label;
    public final MessageHandler handler;

    public DataLoadContinuation(MessageHandler messageHandler, Continuation continuation) {
        super(continuation);
        this.handler = messageHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object[] args = {obj};
        // The runtime key decides whether the load is resumed at all.
        int check = 11882 % (KeyProvider.key() ^ 0x8ee9e2e1);
        Object value = null;
        // For any other value of check, value stays null, so this step returns null and the load
        // is not re-entered.
        if (check == 2) {
            this.result = args[0];
            // Setting the sign bit of label follows the coroutine convention that tells load it is
            // resuming this continuation rather than starting a new call.
            this.label |= Integer.MIN_VALUE;
            // Re-enters load with this continuation so it picks up its saved state, and returns
            // whatever load returns.
            value = MessageHandler.load(31331, this.handler, null, null, this);
        }
        return value;
    }
}
