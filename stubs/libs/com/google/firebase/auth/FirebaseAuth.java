// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served).
// Phone sign-in only: PhoneAuthProvider "sends" a code by SMS, kept here; a credential signs in only
// with the code last sent for its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** verification id → {phone, code} of the verification it was issued for. */
    static final Map<String, String[]> verifications = new ConcurrentHashMap<>();
    /** phone (digits with leading +) → last code sent to it. */
    static final Map<String, String> outbox = new ConcurrentHashMap<>();

    /**
     * Always succeeds, unlike Firebase, which throws IllegalStateException when no default
     * FirebaseApp exists.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The last SMS code "sent" to this phone number, or null; what the user would read on the phone. */
    public static String lastSmsCode(String phoneNumber) {
        return outbox.get(PhoneAuthProvider.normalize(phoneNumber));
    }

    /**
     * Matches the code locally and returns a result with no user, unlike Firebase, which verifies
     * on its servers.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String[] sent = phone.getVerificationId() == null ? null : verifications.get(phone.getVerificationId());
            if (sent == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                        "The verification ID used to create the phone auth credential is invalid."));
            }
            if (!sent[1].equals(phone.getSmsCode())) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The SMS verification code used to create the phone auth credential is invalid."));
            }
            return Tasks.forResult(new AuthResult() {
            });
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential."));
    }

}
