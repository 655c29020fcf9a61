/*
 * Fixed request header carrying the build version under the name passed to HeaderBase; equality
 * and hash use only the constant appVersion, so every instance equals every other.
 */
package unnamed

class HeaderAppVersionKey : HeaderBase("x-device-build-version", "2.58.0") {
   @JvmField
   val appVersion: String = "2.58.0"

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is HeaderAppVersionKey) {
         return false
      }
      return appVersion == other.appVersion
   }

   override fun hashCode(): Int {
      return this.appVersion.hashCode()
   }

   override fun toString(): String {
      return "HeaderAppVersionKey(appVersion=$appVersion)"
   }
}
