/*
 * Zero-argument function type whose value method returns an Object.
 */
package app.callback;

import function.Base;

public interface ValueSupplier extends Base {
	Object value();
}
