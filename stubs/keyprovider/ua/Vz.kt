// Stand-in for a class of the protected build's key layer (ua.Vz) that hands the SDK the type its
// pending messages are read as. Like ua.KeyProvider, it never supplies it: reading it fails.
package ua

import java.lang.reflect.Type

class Vz {
    val type: Type
        get() = throw IllegalStateException("the runtime key of the protected build is not available")
}
