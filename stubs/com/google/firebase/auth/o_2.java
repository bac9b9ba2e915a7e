// Stand-in for Firebase Auth's signed-in user class under its decompiled name (not served): the
// FirebaseUser that this FirebaseAuth hands out; the login screens take it on sign-in.
package com.google.firebase.auth;

import org.json.JSONObject;

public class o_2 extends FirebaseUser {
    o_2(FirebaseAuth auth, String uid, JSONObject account) {
        super(auth, uid, account);
    }
}
