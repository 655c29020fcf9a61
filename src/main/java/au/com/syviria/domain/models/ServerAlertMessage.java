/*
 * Persisted record of server alert messages, where a stored row marks a message id as already
 * seen.
 */
package au.com.syviria.domain.models;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.io.Serializable;

public class ServerAlertMessage extends SugarRecord implements Serializable {
    public String messageId;
    public String message;

    public ServerAlertMessage() {
        /*Reflection Constructor*/
    }

    public ServerAlertMessage(String serverMessageId, String alertMessage) {
        this.messageId = serverMessageId;
        this.message = alertMessage;
    }

    /**
     * Returns true when at least one row has this message id, so duplicate rows still read as
     * seen.
     */
    public static boolean hasMessageBeenSeen(String messageId) {
        long count = Select.from(ServerAlertMessage.class).where(Condition.prop("MESSAGE_ID").eq(messageId)).count();
        return count > 0;
    }
}
