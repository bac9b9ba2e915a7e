/*
 * Two fixed ObjectIdentifier constants built from dotted strings, shared by classes that implement
 * or reference this interface.
 */
package app.oid;

import digests.ObjectIdentifier;

public interface OidConstants {
    public static final ObjectIdentifier firstOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ObjectIdentifier secondOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
