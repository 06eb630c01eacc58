/*
 * Holds one shared constant, a Limit of 25, used as the default capacity.
 */
package config;

import common.Limit;

public interface Defaults {
	Limit DEFAULT_CAPACITY = new Limit(25);
}
