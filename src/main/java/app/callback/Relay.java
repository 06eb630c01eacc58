/*
 * Declares no members and only adds the Base type to implementers.
 */
package app.callback;

import function.Base;

public interface Relay extends Base {
}
