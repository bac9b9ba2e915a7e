// Stand-in for In-App Messaging's display interface (not served).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
