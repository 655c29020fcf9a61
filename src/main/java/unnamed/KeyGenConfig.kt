package unnamed

/**
 * The key pair algorithm a key generator is asked for in the Android key store (for example "EC"
 * or "RSA"); DispatchLambda3 kind 10 builds the KeyPairGenerator from it.
 */
class KeyGenConfig(val preferredAlgorithm: String)
