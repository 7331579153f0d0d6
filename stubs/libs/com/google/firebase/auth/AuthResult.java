// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served); nothing reads it.
package com.google.firebase.auth;

/**
 * Declares no methods, unlike Firebase's, which has getUser, getAdditionalUserInfo and
 * getCredential.
 */
public interface AuthResult {
}
