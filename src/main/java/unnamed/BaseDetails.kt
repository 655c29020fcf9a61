package unnamed

/**
 * What a payment step hands back: a redirect action to follow (RedirectState) or the raw JSON
 * response (JsonDetails).
 */
abstract class BaseDetails
