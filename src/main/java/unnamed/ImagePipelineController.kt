/*
 * Turns image requests into data sources that callers can observe. fetchDecodedImage picks a
 * producer sequence from the request's URI type. When the request has a postprocessor, it wraps
 * that sequence once in a postprocessing and caching producer and reuses the wrapper later.
 * submitFetch and submitPrefetch then build a producer context with a fresh id from the shared
 * atomic counter and a listener chain, and return a ProducerDataSource or PrefetchDataSource.
 * Exceptions in these steps come back as immediate-failure data sources and are not thrown to the
 * caller.
 */
package unnamed

import android.net.Uri
import android.os.Build

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.producers.Producer

class ImagePipelineController(
    val config: ProducerSequences,
    requestListeners: Set<*>,
    reqOrListener: Set<*>,
    cacheKeyFactory: DefaultCacheProvider,
    mainFileCache: CountingMemoryCacheStore,
    smallImageFileCache: CountingMemoryCacheStore,
    bitmapMemoryCache: BufferedCache,
    encodedMemoryCache: BufferedCache,
    uriMapper: DefaultCacheKeyProvider,
    defaultProducerContext: PipelineConfig
) {

    companion object {
        /**
         * A single shared CancellationException with a fixed message, exposed to Java callers as a
         * static field.
         */
        @JvmField
        val PREFETCH_NOT_ENABLED_EXCEPTION: CancellationException =
            CancellationException("Prefetching is not enabled")
    }

    val requestListeners: CombinedRequestListener
    val forwardingListener: ForwardingListenerList
    val cacheKeyFactory: CacheProvider = cacheKeyFactory
    val mainFileCache: MemoryCacheStore = mainFileCache
    val smallImageFileCache: MemoryCacheStore = smallImageFileCache
    val bitmapMemoryCache: BufferedCache = bitmapMemoryCache
    val encodedMemoryCache: BufferedCache = encodedMemoryCache
    val uriMapper: CacheKeyProvider = uriMapper
    val defaultProducerContext: PipelineConfig = defaultProducerContext
    /**
     * Gives each fetch or prefetch a distinct id, starting at "0", through getAndIncrement; this
     * holds even when fetches are submitted from several threads.
     */
    val requestIdCounter = AtomicLong()

    /**
     * The list is attached to forwardingListener before it is filled, and the filling still shows
     * through that same object; for example, a set of three listeners gives a list of capacity
     * three holding three entries.
     */
    init {
        this.requestListeners = CombinedRequestListener(requestListeners)
        forwardingListener = ForwardingListenerList()
        val listeners = ArrayList<Any?>(reqOrListener.size)
        forwardingListener.listeners = listeners
        reqOrListener.toCollection(listeners)
    }

    fun fetchDecodedImage(
        imageRequest: ImageFetchRequest?,
        callerContext: Any?,
        lowestPermittedRequestLevel: FetchLevel?,
        requestListener: CombinedRequestListener?,
        uiComponentId: String?
    ): ImageDataSource? {
        // Null requests, null URIs, unsupported schemes and a null level all end in the catch
        // below and come back as a failed data source.
        return try {
            val config = config
            DataFetcher.markSection()
            DataFetcher.markSection()
            val sourceUri = imageRequest!!.sourceUri
                ?: throw IllegalStateException("Uri is null.")
            // Codes not listed here, including 1 and any negative value, go to the else branch.
            var producerSequence: Producer = when (imageRequest.sourceUriType) {
                0 -> config.networkFetchSequence.value
                2 -> config.localVideoFileSequence.value
                3 -> config.localImageFileSequence.value
                // On API 29 or later with loadThumbnailOnly set, the thumbnail sequence wins;
                // otherwise the MIME type decides, so "video/mp4" selects the video sequence,
                // while a null type or "image/jpeg" selects the content-URI sequence.
                4 -> if (Build.VERSION.SDK_INT >= 29 && imageRequest.loadThumbnailOnly) {
                    config.localThumbnailSequence.value
                } else {
                    val type: String? = config.contentResolver.getType(sourceUri)
                    if (type != null && type.startsWith("video/")) {
                        config.localVideoFileSequence.value
                    } else {
                        config.localContentUriSequence.value
                    }
                }
                5 -> config.localAssetSequence.value
                6 -> config.localResourceSequence.value
                7 -> config.dataSequence.value
                8 -> config.qualifiedResourceSequence.value
                else -> {
                    val factories = config.customSequenceFactories
                    if (factories != null) {
                        val iterator = factories.iterator()
                        if (iterator.hasNext()) {
                            // any registered custom sequence factory fails here
                            if (iterator.next() != null) throw ClassCastException()
                            throw NullPointerException()
                        }
                    }
                    // When no custom factory is registered, or the collection is empty, this error
                    // names the URI as formatted by UriFormatter.describe.
                    throw IllegalArgumentException("Unsupported uri scheme! Uri is: " + UriFormatter.describe(sourceUri))
                }
            }
            // Wrappers are memoized per base sequence, and the lock on config keeps two threads
            // from building two wrappers for the same one. The first request builds a
            // PostprocessingProducer on the background executor inside a CachingProducer, and
            // later requests reuse it.
            if (imageRequest.postprocessor != null) {
                synchronized(config) {
                    val cached = config.postprocessorSequences[producerSequence]
                    if (cached == null) {
                        val executor = (config.producerSource.executorSupplier as DefaultExecutors).backgroundExecutor
                        val postprocessing = PostprocessingProducer(
                            producerSequence,
                            config.producerSource.postprocessBitmapFactory,
                            executor
                        )
                        val cachingProducer = CachingProducer(
                            config.producerSource.bitmapCache,
                            config.producerSource.cacheKeyFactory,
                            postprocessing,
                            2
                        )
                        // Keyed by the unwrapped sequence, so the lookup above finds this wrapper
                        // the next time the same base sequence is chosen.
                        config.postprocessorSequences[producerSequence] = cachingProducer
                        producerSequence = cachingProducer
                    } else {
                        producerSequence = cached
                    }
                }
            }
            // A null lowestPermittedRequestLevel throws here and is turned into a failed data
            // source by the catch.
            submitFetch(
                producerSequence,
                imageRequest,
                lowestPermittedRequestLevel!!,
                callerContext,
                requestListener,
                uiComponentId
            )
        } catch (e: Exception) {
            DataSourceFactory.immediateFailure(e)
        }
    }

    /**
     * With no extra listeners, the shared requestListeners object itself is returned without a new
     * wrapper. When both listeners are present, they are combined in the order global, call
     * argument, then request listener.
     */
    fun createProducerListener(imageRequest: ImageFetchRequest, requestListener: CombinedRequestListener?): CombinedRequestListener {
        if (requestListener == null) {
            val requestListener2 = imageRequest.requestListener ?: return requestListeners
            return CombinedRequestListener(requestListeners, requestListener2)
        }
        val requestListener22 = imageRequest.requestListener
            ?: return CombinedRequestListener(requestListeners, requestListener)
        return CombinedRequestListener(requestListeners, requestListener, requestListener22)
    }

    /**
     * Builds a request from the URI alone and derives its key through uriMapper. Cache choice
     * ordinal 0 checks encodedMemoryCache and 1 checks bitmapMemoryCache; any other choice answers
     * false without a lookup.
     */
    fun isInDiskCache(uri: Uri, cacheChoice: DiskCacheChoice?): Boolean {
        val builder = ImageFetchRequestBuilder.fromUri(uri)
        builder.cacheChoice = cacheChoice
        val imageRequest = builder.build()
        val cacheKey = (uriMapper as DefaultCacheKeyProvider).keyFor(imageRequest.sourceUri)
        return when (imageRequest.cacheChoice.ordinal) {
            0 -> encodedMemoryCache.contains(cacheKey)
            1 -> bitmapMemoryCache.contains(cacheKey)
            else -> false
        }
    }

    fun submitFetch(
        producerSequence: Producer,
        imageRequest: ImageFetchRequest,
        lowestPermittedRequestLevel: FetchLevel,
        callerContext: Any?,
        requestListener: CombinedRequestListener?,
        uiComponentId: String?
    ): ImageDataSource? {
        DataFetcher.markSection()
        // Every producer event reaches both the combined request listeners and the forwarding
        // listener list.
        val producerListener = RequestListenerAdapter(
            createProducerListener(imageRequest, requestListener),
            forwardingListener
        )
        return try {
            // The stricter of the two levels, by value, is kept; for example, a request level of
            // value 2 against an argument of value 1 keeps the request's level.
            val requestLevel = imageRequest.lowestPermittedRequestLevel
            val settableProducerContext = SettableProducerContext(
                imageRequest,
                this.requestIdCounter.getAndIncrement().toString(),
                uiComponentId,
                producerListener,
                callerContext,
                if (requestLevel.value > lowestPermittedRequestLevel.value) requestLevel else lowestPermittedRequestLevel,
                false,
                imageRequest.progressiveRenderingEnabled || !UriUtils.isNetworkUri(imageRequest.sourceUri),
                imageRequest.priority,
                defaultProducerContext
            )
            DataFetcher.markSection()
            val dataSource = ProducerDataSource(producerSequence, settableProducerContext, producerListener)
            DataFetcher.markSection()
            dataSource
        } catch (e: Exception) {
            DataSourceFactory.immediateFailure(e)
        } finally {
            // Runs after both the successful return and the caught failure, so the closing
            // markSection always pairs with the one at the start.
            DataFetcher.markSection()
        }
    }

    fun submitPrefetch(
        producerSequence: Producer,
        imageRequest: ImageFetchRequest,
        callerContext: Any?
    ): ImageDataSource? {
        val producerListener = RequestListenerAdapter(
            createProducerListener(imageRequest, null),
            forwardingListener
        )
        return try {
            // A request level of value above 1 is kept; values 0 or 1 become FULL_FETCH.
            val requestLevel = imageRequest.lowestPermittedRequestLevel
            // Unlike submitFetch, the context passes true where the fetch passes false, and false
            // in place of the progressive-rendering flag. It also has no UI component id and a
            // fixed MEDIUM priority.
            PrefetchDataSource(
                producerSequence,
                SettableProducerContext(
                    imageRequest,
                    this.requestIdCounter.getAndIncrement().toString(),
                    null,
                    producerListener,
                    callerContext,
                    if (requestLevel.value > 1) requestLevel else FetchLevel.FULL_FETCH,
                    true,
                    false,
                    FetchPriority.MEDIUM,
                    defaultProducerContext
                ),
                producerListener
            )
        } catch (e: Exception) {
            DataSourceFactory.immediateFailure(e)
        }
    }
}
