package unnamed

/** The per-install uuid, under the name the attestation classes take it by. */
typealias UuidRepository = UuidStore
