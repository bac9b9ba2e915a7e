/*
 * Holds one FirebaseAuth instance as a read-only constructor property.
 */
package auth

import com.google.firebase.auth.FirebaseAuth

class AuthWrapper(val firebaseAuth: FirebaseAuth)
