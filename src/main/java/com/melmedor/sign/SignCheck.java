package com.melmedor.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tells a genuine install from a repackaged one: every certificate the installed package is signed
 * with must have the SHA-256 digest of the maker's release certificate.
 */
public final class SignCheck {

    /**
     * SHA-256 of the genuine release signing certificate (hex, colons optional). The real value is
     * not part of the sources; until it is filled in, no build passes the check.
     */
    private static final String REAL_CERT_SHA256 = "YOUR_RELEASE_CERT_SHA256";

    private SignCheck() {
    }

    /**
     * @return true only when the package is signed, and signed only with the genuine certificate
     */
    public static boolean checkReal(Context context) {
        Signature[] signers = getSigners(context);
        if (signers == null || signers.length == 0) {
            return false;
        }
        String real = normalize(REAL_CERT_SHA256);
        for (Signature signer : signers) {
            String digest = sha256(signer.toByteArray());
            if (digest == null || !digest.equals(real)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private static Signature[] getSigners(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo != null) {
                    return info.signingInfo.getApkContentsSigners();
                }
            }
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String sha256(byte[] certificate) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String normalize(String digest) {
        return digest.replace(":", "").toUpperCase();
    }
}
