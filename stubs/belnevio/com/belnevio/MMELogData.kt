// Stand-in for the security/fraud SDK's log data (com.belnevio.MMELogData), outside code this repo
// doesn't hold; the SDK's own files only pass lists of it on to the controller.
package com.belnevio

class MMELogData
