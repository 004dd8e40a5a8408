/*
 * Defines one public, non-final static string named for the certificate keystore password.
 */
package com.draviria.secure;

public class SecureConfig {
    public static String SSL_CERTIFICATE_KEYSTORE_PASS = "KEYSTORE_PASSWORD";
}
