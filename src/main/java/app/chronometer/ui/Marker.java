/*
 * Declares no methods; implementing it only adds this type to a class.
 */
package app.chronometer.ui;

public interface Marker {}
