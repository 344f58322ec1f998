/*
 * Checks that SignCheck.checkReal refuses the running application in two cases: once with no
 * package signature set in Robolectric's package manager, and once after the package is installed
 * with a foreign signature.
 */
package com.melmedor.sign;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class SignCheckTest {

    @Test
    public void refusesUnsignedPackage() {
        assertFalse(SignCheck.checkReal(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void refusesPackageSignedWithAnotherCertificate() {
        Application app = RuntimeEnvironment.getApplication();
        // The same short signature goes into both the signatures field and the SigningInfo, so the
        // check meets it whichever of the two it reads.
        Signature[] signers = {new Signature("308201a2a003020102")};
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(signers);
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.signatures = signers;
        info.signingInfo = signingInfo;
        shadowOf(app.getPackageManager()).installPackage(info);

        assertFalse(SignCheck.checkReal(app));
    }
}
