/*
 * Two-argument function type: combine returns one Object from two arguments.
 */
package app.callback;

import function.Base;

public interface Combiner extends Base {
	Object combine(Object a, Object b);
}
