/*
 * Gives each payload toJsonString, which serializes the runtime subclass's fields with a default
 * Gson instance.
 */
package au.com.syviria.api.tsapi.payloads;

import com.google.gson.Gson;

public abstract class BaseGsonPayload {

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
