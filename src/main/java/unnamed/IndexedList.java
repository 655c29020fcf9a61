/*
 * A random-access List that adds tailFrom, which returns an IndexedList from a given index on.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList<E> extends List<E>, RandomAccess {
    IndexedList<E> tailFrom(int index);
}
