// Stand-ins for failure types of the security/fraud SDK (com.belnevio), outside code this repo
// doesn't hold: a configuration that can't be read, and a server answer that can't be handled.
package com.belnevio

class InvalidConfigException(message: String?) : Exception(message)

class InvalidResponseException(message: String?) : Exception(message)
