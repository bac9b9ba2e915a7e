// Stand-in for a renamed BouncyCastle internal (a provider class whose class loader the code reads); only app.util4.AppUtils reaches it.
package org.bouncycastle.jce.provider;

public final class a_2 {
    private a_2() {
    }
}
