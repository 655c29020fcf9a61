/*
 * Runs one HTTPS GET against the client's URL with the given headers. It hands the parsed JSON
 * object to onSuccess or an error message to onError. Streams are closed, and the connection is
 * disconnected on every path.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class JsonGetRequest (
    private val client: JsonApiClient,
    private val headers: Map<String,String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onError: suspend (String) -> Unit
) {

    suspend fun execute() {
        var connection: HttpsURLConnection? = null
        try {
            // The cast throws for a non-HTTPS URL. Like every exception in this block, including
            // one thrown inside onSuccess, it is caught below and becomes an onError call.
            connection = client.url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            for (header in headers) {
                connection.setRequestProperty(header.key, header.value)
            }
            val response: Int = connection.responseCode
            val result: String
            // Only 200 counts as success, so a 204 or any other code is reported as a bad response
            // code.
            if (response == HttpsURLConnection.HTTP_OK) {
                val input = connection.inputStream
                val reader = BufferedReader(InputStreamReader(input))
                val chunkStringBuilder = StringBuilder()
                var line: String?
                try {
                    // readLine drops the line breaks, so the lines are joined without them, and
                    // JSON parsing is unaffected because those breaks are only whitespace.
                    while (reader.readLine().also { line = it } != null) {
                        chunkStringBuilder.append(line)
                    }
                } finally {
                    reader.close()
                }
                input.close()
                result = chunkStringBuilder.toString()
                // A body that is not a JSON object, such as an array, throws here and ends in
                // onError.
                val jsonResponse = JSONObject(result)
                onSuccess(jsonResponse)
            } else {
                connection.errorStream?.close()
                onError("Bad response code: $response")
            }
        } catch (ex: Exception) {
            onError(ex.message ?: ex.toString())
        } finally {
            connection?.disconnect()
        }
    }
}
