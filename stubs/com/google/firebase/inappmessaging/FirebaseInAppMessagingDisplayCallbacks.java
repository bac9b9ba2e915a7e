// Stand-in for In-App Messaging's display callbacks (not served); the code only passes them on.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
