// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served).
package com.google.firebase.auth;

/**
 * Declares no members, unlike Firebase's, which has getProvider and getSignInMethod.
 */
public abstract class AuthCredential {
}
