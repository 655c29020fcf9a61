/*
 * A Toolbar built in code with no attribute set, holding a ToolbarConfig.
 */
package unnamed

import android.content.Context
import androidx.appcompat.widget.Toolbar

class ConfigurableToolbar(context: Context, val config: ToolbarConfig) : Toolbar(context, null)
