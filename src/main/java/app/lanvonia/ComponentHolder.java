/*
 * Memberless type that two fragment bases cast their generated component to.
 */
package app.lanvonia;

public interface ComponentHolder {
}
