/*
 * One-argument function type: transform returns an Object for one argument.
 */
package app.callback;

import function.Base;

public interface Transformer extends Base {
	Object transform(Object a);
}
