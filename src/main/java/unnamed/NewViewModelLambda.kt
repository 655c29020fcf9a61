/*
 * Supplies a new CircleOutlineProvider on each call.
 */
package unnamed

object NewViewModelLambda : () -> CircleOutlineProvider {

    override fun invoke(): CircleOutlineProvider {
        return CircleOutlineProvider()
    }

}
