package unnamed;

import android.os.Parcelable;

/**
 * A value that a ValueHolder2 keeps as a Parcelable.
 */
public interface ParcelableValue extends Parcelable {
}
