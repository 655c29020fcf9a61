/*
 * Turns a resource ID into its resource name, or into its decimal text when no name is available.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

object ResourceNames {
    @JvmStatic
    fun getResourceNameOrId(resId: Int, context: Context): String {
        // Only values above 0xFFFFFF are looked up; smaller ones, negatives included, and unknown
        // IDs come back as plain digits.
        return if (resId > 16777215) {
            try {
                val resources: Resources = context.getResources()
                val resName: String = resources.getResourceName(resId)
                resName
            } catch (e: Resources.NotFoundException) {
                java.lang.String.valueOf(resId)
            }
        } else {
            java.lang.String.valueOf(resId)
        }
    }
}
