// Stand-in for Firebase Auth (not served): e-mail accounts made through it are kept on this machine
// (SharedPreferences, password as a salted hash) and signed in with their password; Google/Facebook
// credentials sign in a local user made from the provider and token.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.local.LocalStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /**
     * The app argument is ignored and the one shared instance is returned, unlike Firebase Auth,
     * which keeps a separate instance for each FirebaseApp.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    private SharedPreferences prefs() {
        return LocalStore.context().getSharedPreferences("firebase_local_auth", Context.MODE_PRIVATE);
    }

    synchronized JSONObject accounts() {
        try {
            return new JSONObject(prefs().getString("accounts", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    synchronized void saveAccount(String uid, JSONObject account) {
        JSONObject all = accounts();
        try {
            if (account == null) all.remove(uid);
            else all.put(uid, account);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("accounts", all.toString()).apply();
    }

    private String findUidByEmail(String email) {
        JSONObject all = accounts();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String uid = it.next();
            JSONObject a = all.optJSONObject(uid);
            if (a != null && email.equalsIgnoreCase(a.optString("email")) && a.has("password")) return uid;
        }
        return null;
    }

    static String hash(String uid, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setCurrent(String uid) {
        prefs().edit().putString("current", uid).apply();
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs().getString("current", null);
        if (uid == null) return null;
        JSONObject a = accounts().optJSONObject(uid);
        return a == null ? null : new o_2(this, uid, a);
    }

    /** Obfuscated name of getCurrentUser that older screens call. */
    public FirebaseUser h() {
        return getCurrentUser();
    }

    private static boolean validEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The returned task is already complete, and the account exists only in local preferences,
     * whereas Firebase Auth creates the account on its server and returns a pending task.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            if (!validEmail(email)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (password == null || password.length() < 6) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                        "The given password is invalid. [ Password should be at least 6 characters ]", "Password should be at least 6 characters"));
            }
            if (findUidByEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            JSONObject a = new JSONObject();
            try {
                a.put("email", email).put("password", hash(uid, password)).put("provider", "password");
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            saveAccount(uid, a);
            setCurrent(uid);
            return Tasks.forResult(new AuthResult(new o_2(this, uid, a)));
        }
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!validEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        String uid = findUidByEmail(email);
        if (uid == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        JSONObject a = accounts().optJSONObject(uid);
        if (password == null || !hash(uid, password).equals(a.optString("password"))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        setCurrent(uid);
        return Tasks.forResult(new AuthResult(new o_2(this, uid, a)));
    }

    /** Google/Facebook stand-in: one local user per provider and token. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        // Any non-empty token is accepted without checking it with the provider. The uid comes
        // from the provider and token, so a new token for the same provider account gives a
        // different local user. Firebase Auth verifies the token and keeps one uid per provider
        // account.
        String uid = hash(credential.provider, credential.token).substring(0, 28);
        JSONObject a = accounts().optJSONObject(uid);
        if (a == null) {
            a = new JSONObject();
            try {
                a.put("provider", credential.provider);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            saveAccount(uid, a);
        }
        setCurrent(uid);
        return Tasks.forResult(new AuthResult(new o_2(this, uid, a)));
    }

    /** No mail leaves this machine; unknown addresses fail as the service does. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!validEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (findUidByEmail(email) == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        prefs().edit().remove("current").apply();
    }

    void signedOutIf(String uid) {
        if (uid.equals(prefs().getString("current", null))) signOut();
    }

    /**
     * The language code is kept but never read in this stub, unlike Firebase Auth, which uses it
     * for the text of its emails and SMS.
     */
    public void useAppLanguage() {
        languageCode = java.util.Locale.getDefault().getLanguage();
    }

}
