// Stand-in for Firebase Auth's FirebaseUser (not served): a local account; profile, e-mail and
// password changes and delete write to the local account store.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final FirebaseAuth auth;
    private final String uid;
    private JSONObject account;

    FirebaseUser(FirebaseAuth auth, String uid, JSONObject account) {
        this.auth = auth;
        this.uid = uid;
        this.account = account;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return account.has("name") ? account.optString("name") : null;
    }

    @Override
    public String getEmail() {
        return account.has("email") ? account.optString("email") : null;
    }

    @Override
    public Uri getPhotoUrl() {
        return account.has("photo") ? Uri.parse(account.optString("photo")) : null;
    }

    /** One entry for the provider the account was made with. */
    public List<? extends UserInfo> getProviderData() {
        final FirebaseUser user = this;
        final String provider = account.optString("provider", "password");
        return Collections.singletonList(new UserInfo() {
            public String getUid() { return user.getUid(); }
            public String getProviderId() { return provider; }
            public String getDisplayName() { return user.getDisplayName(); }
            public String getEmail() { return user.getEmail(); }
            public Uri getPhotoUrl() { return user.getPhotoUrl(); }
        });
    }

    private Task<Void> write(String key, Object value) {
        synchronized (auth) {
            JSONObject stored = auth.accounts().optJSONObject(uid);
            if (stored == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            try {
                if (value == null) stored.remove(key);
                else stored.put(key, value);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            auth.saveAccount(uid, stored);
            account = stored;
            return Tasks.forResult(null);
        }
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        Task<Void> t = Tasks.forResult(null);
        if (request.nameSet) t = write("name", request.displayName);
        if (t.isSuccessful() && request.photoSet) t = write("photo", request.photoUri == null ? null : request.photoUri.toString());
        return t;
    }

    public Task<Void> updatePassword(String password) {
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]", "Password should be at least 6 characters"));
        }
        return write("password", FirebaseAuth.hash(uid, password));
    }

    /**
     * The address is stored as given, with no format check and no check that another account
     * already uses it, whereas Firebase Auth rejects a malformed or already used address.
     */
    public Task<Void> updateEmail(String email) {
        return write("email", email);
    }

    public Task<Void> reload() {
        synchronized (auth) {
            JSONObject stored = auth.accounts().optJSONObject(uid);
            if (stored == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            account = stored;
            return Tasks.forResult(null);
        }
    }

    public Task<Void> delete() {
        synchronized (auth) {
            auth.saveAccount(uid, null);
            auth.signedOutIf(uid);
            return Tasks.forResult(null);
        }
    }
}
