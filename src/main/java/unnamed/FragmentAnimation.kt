/*
 * Each animation tick passes an interpolated time t from 0 to 1, and the kind fixed at
 * construction decides how t is applied. The single-argument constructor always sets kind 5, so
 * the else branch serves it. The ViewHost kinds keep no state between frames and call setters on
 * the host each tick.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * An [Animation] whose interpolated time drives, depending on [kind], the progress, offset or
 * scale of a [ViewHost] (kinds 0 to 4) or the transition callback of an [lh6] (kind 5).
 */
class FragmentAnimation : Animation {
    val kind: Int
    val owner: Any

    constructor(fragment: lh6) : super() {
        this.kind = 5
        this.owner = fragment
    }

    constructor(host: ViewHost, kind: Int) : super() {
        this.kind = kind
        this.owner = host
    }

    override fun applyTransformation(t: Float, transformation: Transformation?) {
        when (kind) {
            0 -> (owner as ViewHost).setAnimationProgress(t)
            1 -> (owner as ViewHost).setAnimationProgress(1 - t)
            2 -> {
                val host = owner as ViewHost
                val end = if (!host.customStart) {
                    host.targetOffsetEnd - Math.abs(host.originalOffset)
                } else {
                    host.targetOffsetEnd
                }
                // Example: with animationFrom 0, end 100 and t 0.5 the top should reach 50.
                // setTargetOffsetTopAndBottom takes a delta, so a circle view at top 30 is moved
                // by 20.
                val targetTop = host.animationFrom + ((end - host.animationFrom) * t).toInt() - host.circleView.top
                host.setTargetOffsetTopAndBottom(targetTop)
                val remaining = 1 - t
                val drawable = host.progressDrawable
                val ring = drawable.ring
                // The arrow scale shrinks from 1 to 0 as t grows, and is assigned only when it
                // changes.
                if (remaining != ring.arrowScale) {
                    ring.arrowScale = remaining
                }
                drawable.invalidateSelf()
            }
            3 -> (owner as ViewHost).moveToStart(t)
            4 -> {
                val host = owner as ViewHost
                val v = host.startScale
                // This equals v(1 − t); for example, v 0.8 at t 0.25 gives 0.6.
                host.setAnimationProgress(-v * t + v)
                host.moveToStart(t)
            }
            else -> {
                super.applyTransformation(t, transformation)
                val fragment = owner as lh6
                // Passes t along with whether the fragment is currently not resumed.
                fragment.j(t, !fragment.isResumed)
            }
        }
    }
}
