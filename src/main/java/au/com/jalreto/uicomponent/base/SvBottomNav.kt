package au.com.jalreto.uicomponent.base

import android.content.Context
import android.util.AttributeSet
import unnamed.ae8
import unnamed.aj4
import unnamed.om3
import unnamed.tc0
import unnamed.xs5

open class SvBottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
                       ) : tc0(context, attrs, 0) {
    init {
        ae8.G(
            getContext(),
            attrs,
            xs5.d,
            0,
            2132083694
                                      ).run {
            setItemHorizontalTranslationEnabled(j(2, true))
            // minimumHeight changes only when the index-0 check passes; otherwise the inherited
            // minimum height stays.
            if (C(0)) {
                minimumHeight =
                    p(0, 0)
            }
            j(1, true)
            N()
        }
        om3.s(this, aj4(this))
    }
}
