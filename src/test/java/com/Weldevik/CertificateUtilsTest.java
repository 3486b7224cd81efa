/*
 * Tests CertificateUtils under Robolectric. A keytool child process writes a one-day RSA key pair
 * into a keystore file, JarSigner signs a one-entry jar with it, and getSignature on the signed
 * jar must equal toHex of that certificate's encoding. The same jar left unsigned must make
 * getSignature throw a plain Exception, and toHex is checked against fixed bytes. Every file lives
 * in a TemporaryFolder that JUnit deletes after each test.
 */
package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipFile;

import jdk.security.jarsigner.JarSigner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificateUtilsTest {
    private static final char[] PASSWORD = "changeit".toCharArray();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A jar holding one entry under the name that CertificateUtils looks up. */
    private File unsignedJar() throws IOException {
        File jar = folder.newFile("unsigned.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry(StringDecoder.decode(null, 0, 0, 0)));
            out.write("content".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return jar;
    }

    @Test
    public void signatureIsTheHexOfTheSignersCertificate() throws Exception {
        File keys = new File(folder.getRoot(), "keys.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keys.getPath(), "-storepass", new String(PASSWORD), "-alias", "signer",
                "-keyalg", "RSA", "-dname", "CN=Signer", "-validity", "1").inheritIO().start();
        // keytool exits with 0 only when it has written the keystore, so a failed run stops here
        // instead of as a load error on a missing file.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance(keys, PASSWORD);
        Certificate certificate = store.getCertificate("signer");
        // The signer gets the private key and a one-certificate X.509 path built from the same
        // alias, so the signed jar carries exactly the certificate compared at the end.
        JarSigner signer = new JarSigner.Builder((PrivateKey) store.getKey("signer", PASSWORD),
                CertificateFactory.getInstance("X.509").generateCertPath(List.of(certificate))).build();
        File signed = new File(folder.getRoot(), "signed.jar");
        // Both the source ZipFile and the output stream close at the end of this block, so
        // signed.jar is complete before getSignature opens it.
        try (ZipFile unsigned = new ZipFile(unsignedJar()); OutputStream out = new FileOutputStream(signed)) {
            signer.sign(unsigned, out);
        }

        assertEquals(CertificateUtils.toHex(certificate.getEncoded()), CertificateUtils.getSignature(signed));
    }

    @Test
    public void unsignedJarThrows() throws Exception {
        File jar = unsignedJar();

        Exception thrown = assertThrows(Exception.class, () -> CertificateUtils.getSignature(jar));
        // assertThrows also accepts subclasses, so the class is compared exactly: getSignature
        // must throw a bare Exception and no subclass of it.
        assertEquals(Exception.class, thrown.getClass());
    }

    @Test
    public void toHexGivesTwoLowercaseCharactersPerByte() {
        // Each signed byte becomes two lowercase, zero-padded hex digits: -85 is ab, 0 is 00, -1
        // is ff and 127 is 7f.
        assertEquals("ab00ff7f", CertificateUtils.toHex(new byte[] {-85, 0, -1, 127}));
    }
}
