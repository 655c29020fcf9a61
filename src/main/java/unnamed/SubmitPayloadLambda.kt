/*
 * Posts already encrypted bytes to the given URL through the sender's network.
 */
package unnamed

internal suspend fun submitPayload(serviceLocator: MultipartPayloadSender, destinationUrl: String, encryptedData: ByteArray) =
    serviceLocator.network.postPayload(encryptedData, destinationUrl)
