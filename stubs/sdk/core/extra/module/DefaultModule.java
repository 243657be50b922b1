/*
 * Stand-in for the maker's SDK default module: a module with no settings of its own.
 */
package sdk.core.extra.module;

public class DefaultModule<T> {
}
