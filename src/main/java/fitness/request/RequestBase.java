/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package fitness.request;

public abstract class RequestBase {}
