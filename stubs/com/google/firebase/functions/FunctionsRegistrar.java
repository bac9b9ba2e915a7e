// Stand-in for Cloud Functions' component registrar (not served): its factory gives the one instance.
package com.google.firebase.functions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FunctionsRegistrar {
    public static Object a(Qualified<?> liteExecutor, Qualified<?> uiExecutor, ComponentContainer container) {
        return FirebaseFunctions.getInstance();
    }
}
