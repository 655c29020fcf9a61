/*
 * A definition factory that ignores its scope and parameters and returns the shared
 * MME.getInstance().
 */
package unnamed

import com.belnevio.MME

object MmeProvider : Function2<DefinitionScope, DefinitionParameters, MME?> {
    override fun invoke(scopeDef: DefinitionScope, params: DefinitionParameters): MME {
        return MME.getInstance()
    }
}
