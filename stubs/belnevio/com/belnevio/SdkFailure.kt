// The failure every stand-in of the security/fraud SDK's core answers with where the real core
// would need its engine or its fraud service, which this repo doesn't hold and can't get: the
// SDK's own failure type, so callers take the error paths the SDK gives them.
package com.belnevio

internal fun fraudSdkUnavailable(): Nothing =
    throw InMobileException("the fraud SDK is not available", InMobileException.ErrorCode.FAILED)
