/*
 * Walks one of three backing sources with a single forward-only cursor, choosing the source's
 * shape by the kind fixed at construction. Kind 0 wraps each NativeModule from a
 * NativeModuleHolder's modules list in a new ModuleHolder, kind 1 returns entries of an
 * ArrayHolder's items array, and any other kind reads an Object[] directly. Removal is refused for
 * every kind.
 */
package unnamed;

import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Iterates a module list (kind 0), an array holder (kind 1) or a plain object array (any other kind).
public final class ArrayIterator implements Iterator {
	public final Object source;
	/**
	 * Position of the next element to return; starts at 0 and grows by one on each successful
	 * next().
	 */
	public int index;
	public final int kind;
	public ArrayIterator(Object src, int kind) {
		this.kind = kind;
		source=src;
		index=0;
	}

	@Override public final boolean hasNext() { switch(kind){case 0:{return index < ((List)((NativeModuleHolder)source).modules).size();}case 1:{return index < ((ArrayHolder)source).items.length;}default:{return index < ((Object[])source).length;}} }

	@Override public final Object next() {
		switch(kind){
			case 0:NativeModuleHolder hu = (NativeModuleHolder) source ;
			return new ModuleHolder((NativeModule)((List)hu.modules).get(index++));
			case 1: if(!hasNext()) {
					throw new NoSuchElementException();
				}
				return ((ArrayHolder)source).items[index++];
			// The array is out of elements once the cursor equals its length; for a two-element
			// array the third call sees index 2 and throws.
			default: boolean local_can_build = index == ((Object[])source).length;
				if(local_can_build) {
					throw new NoSuchElementException("Out of elements: "+index);
				}
				else {index++;return ((Object[])source)[index-1];}
		}
	}
	@Override public final void remove() { switch(kind){
		case 0: throw new UnsupportedOperationException("Cannot remove methods ");
		case 1: throw new UnsupportedOperationException("Removal is not supported.");
		default:throw new UnsupportedOperationException("Cannot remove element from an Array.");
	}}
}
