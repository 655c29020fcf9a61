package unnamed

import okhttp3.OkHttpClient

/**
 * An HTTP client set up elsewhere that the client provider hands out instead of building one.
 */
class ClientHolder(val okHttpClient: OkHttpClient)
