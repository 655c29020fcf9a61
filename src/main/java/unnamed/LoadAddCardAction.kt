/*
 * Builds the navigation request for the loadAddCard destination. It puts the amount and origin
 * into a Bundle under fixed keys, and gives value equality so two requests with the same pair
 * compare equal.
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Navigation directions carrying the origin and amount arguments.
 */
public class LoadAddCardAction(
  public val amountInCents: Int,
  public val origin: GooglePayOrigin
) : NavDirections {
  public override val actionId: Int get() = R.id.loadAddCard

  public override val arguments: Bundle get() {
    val __outResult = Bundle()
    // Both checks test the declared class rather than the runtime value, so the branch taken is
    // fixed for the type; if GooglePayOrigin is neither, origin is left out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
      __outResult.putParcelable("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
      __outResult.putSerializable("origin", this.origin as Serializable)
    }
    __outResult.putInt("amountInCents", this.amountInCents)
    return __outResult
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoadAddCardAction) return false
    if (origin != other.origin) return false
    if (amountInCents != other.amountInCents) return false
    return true
  }

  public override fun hashCode(): Int {
    // Combines origin first, then amount, with the usual 31 multiplier, over the same two fields
    // that equals compares.
    var result = origin.hashCode()
    result = 31 * result + (amountInCents.hashCode())
    return result
  }

  public override fun toString(): String {
    return "LoadAddCard(origin=${this.origin}, amountInCents=${this.amountInCents})"
  }
}
