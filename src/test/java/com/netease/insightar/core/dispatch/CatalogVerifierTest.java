/*
 * Builds a resource folder the way CatalogVerifier reads it: a file, a catalog.txt listing that
 * file's SHA-256 digest with an expiry, and a verify.enc holding the catalog's digest encrypted
 * with a fresh RSA private key. The test then expects verification to pass, and to fail after the
 * file changes. verify carries verifyAsync's callback over to the test thread through a latch.
 */
package com.netease.insightar.core.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

/** The integrity check of a resource folder: signed catalog, listed file digests. */
@RunWith(RobolectricTestRunner.class)
public class CatalogVerifierTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void refusesATamperedFile() throws Exception {
        // A signer of the test's own: the catalog's digest encrypted with its private key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        File dir = folder.newFolder("event");
        File scene = new File(dir, "scene.lua");
        Files.write(scene.toPath(), "g_Start()".getBytes(StandardCharsets.UTF_8));
        // expire is in epoch milliseconds; adding 3,600,000 ms places it one hour ahead, so the
        // catalog is still in date during the test.
        String catalog = "{\"expire\":" + (System.currentTimeMillis() + 3600000L)
                + ",\"files\":[{\"name\":\"scene.lua\",\"digest\":\"" + hex(sha256(Files.readAllBytes(scene.toPath()))) + "\"}]}";
        Files.write(new File(dir, "catalog.txt").toPath(), catalog.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        // This is PKCS#1 v1.5 encryption with the private key over the bare 32-byte digest,
        // hex-encoded into verify.enc.
        byte[] signature = cipher.doFinal(sha256(catalog.getBytes(StandardCharsets.UTF_8)));
        Files.write(new File(dir, "verify.enc").toPath(), hex(signature).getBytes(StandardCharsets.UTF_8));

        CatalogVerifier verifier = new CatalogVerifier();
        // The key is passed as hex of its X.509 SubjectPublicKeyInfo encoding, which getEncoded
        // returns for an RSA public key.
        verifier.setPublicKey(hex(keys.getPublic().getEncoded()));
        assertTrue(verify(verifier, dir));

        // Only scene.lua changes; the catalog and its signature stay as they were, so the file
        // digest is the only thing that no longer matches.
        Files.write(scene.toPath(), "g_Start() g_Cheat()".getBytes(StandardCharsets.UTF_8));
        assertFalse(verify(verifier, dir));
    }

    private static boolean verify(CatalogVerifier verifier, File dir) throws InterruptedException {
        final boolean[] result = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        // The callback may run on another thread; the result is written before countDown, and the
        // latch makes that write visible after await.
        verifier.verifyAsync(dir.getAbsolutePath(), pass -> {
            result[0] = pass;
            done.countDown();
        });
        // The test fails if no answer arrives within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String hex(byte[] data) {
        StringBuilder out = new StringBuilder();
        for (byte b : data) {
            // For a negative byte, Formatter adds 256 before formatting, so -1 prints as "ff" and
            // every byte yields two lowercase digits.
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
