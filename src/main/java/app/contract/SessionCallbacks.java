/*
 * Combines the Contract and Base interfaces into one type and adds no members of its own.
 */
package app.contract;

import app.base.Base;

public interface SessionCallbacks extends Contract, Base { }
