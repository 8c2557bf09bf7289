package zf;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;

/**
 * Stands for credentials' GetPublicKeyCredentialDomException statics under their shortened name
 * (its Kotlin companion is internal to the library, its static is not): i builds the exception of
 * a DOM-error type string, handing on to createFrom.
 */
public final class d_2 {
    private d_2() {
    }

    public static GetCredentialException i(String type, String message) {
        return GetPublicKeyCredentialDomException.createFrom(type, message);
    }
}
