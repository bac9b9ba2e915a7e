/*
 * Declares an empty final class with no fields or methods.
 */
package app.reflect;

public final class Placeholder {}
