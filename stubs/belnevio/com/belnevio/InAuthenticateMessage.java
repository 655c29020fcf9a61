// Stand-in for the security/fraud SDK's InAuthenticate message (com.belnevio.InAuthenticateMessage),
// outside code this repo doesn't hold. The SDK reads these from its server, so none exist here;
// only the values the SDK's own files read are declared.
package com.belnevio;

public class InAuthenticateMessage {
    private String priority;
    private String confirmationID;

    public String getPriority() {
        return priority;
    }

    public String getConfirmationID() {
        return confirmationID;
    }
}
