// Stand-in for the security/fraud SDK's constants (com.belnevio.MMEConstants), outside code that
// this repo doesn't hold. Only the names the app uses: the disclosures a user can accept.
package com.belnevio

object MMEConstants {

    enum class DISCLOSURES {
        LOCATION,
    }
}
