/*
 * Checks, in a background task, that a resource directory has not been altered. verifyAsync first
 * runs verifyDirectory. That step hashes catalog.txt with SHA-256 and compares the hash with the
 * bytes recovered by RSA-decrypting the hex text in verify.enc, using the key passed to
 * setPublicKey. Next, loadCatalog parses catalog.txt as JSON and rejects it if it has expired.
 * Last, verifyFiles hashes each listed file and matches the hash against that file's catalog
 * digest. setPublicKey must be called before verifyAsync, otherwise the first step fails, and any
 * failing step reports false to the listener.
 */
package com.netease.insightar.core.dispatch;

import android.text.TextUtils;

import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.core.verify.model.CatalogInfo;

import com.netease.insightar.lib.json.util.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;

@SuppressWarnings("all")
public class CatalogVerifier {

    /**
     * Called from the Runnable handed to ArBackgroundExecutor, so it may run on a thread other
     * than the caller's.
     */
    public interface OnVerifyListener {
        /**
         * 完整性校验结果
         *
         * @param result 是否校验通过
         */
        void onResult(boolean result);
    }

    private final String TAG = CatalogVerifier.class.getSimpleName();

    private static final String CATALOG_FILE_NAME = "catalog.txt";

    private static final String VERIFY_FILE_NAME = "verify.enc"; //catalog.txt文件数字签名加密后的输出

    private static final String KEY_ALGORITHM = "RSA";

    /**
     * Used both for catalog.txt and for every listed file, so catalog digests are hex strings of
     * 32 bytes, which is 64 characters.
     */
    private static final String DIGEST_ALGORITHM = "SHA-256";

    /**
     * Package-private, so only code in this package can create a verifier.
     */
    CatalogVerifier() {
    }

    /**
     * Rethrows the checked NoSuchAlgorithmException as an unchecked IllegalStateException.
     */
    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Expects hex text of X.509-encoded key bytes. Malformed hex makes hexToBytes return null, so
     * the spec constructor throws. Either way the exception reaches the catch-all in
     * verifyDirectory, which returns false.
     */
    private static PublicKey parsePublicKey(String keyText) {
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(hexToBytes(keyText));
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Returns true only when catalog.txt and verify.enc are both entries of baseDir and the
     * SHA-256 of catalog.txt equals the decrypted contents of verify.enc. Any exception is printed
     * and counted as a failure.
     */
    private boolean verifyDirectory(File baseDir) {
        if (!baseDir.exists() || !baseDir.isDirectory()) {
            return false;
        }
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            List<String> children = Arrays.asList(baseDir.list());
            String catalogFile = baseDir.getAbsolutePath() + File.separator
                    + CATALOG_FILE_NAME;
            String verifyFile = baseDir.getAbsolutePath() + File.separator
                    + VERIFY_FILE_NAME;
            if (!children.contains(CATALOG_FILE_NAME)) {
                return false;
            }
            if (!children.contains(VERIFY_FILE_NAME)) {
                return false;
            }

            try (FileInputStream stream = new FileInputStream(new File(catalogFile))) {
                byte[] computeDigest = computeStreamDigest(stream, DIGEST_ALGORITHM);
                // verify.enc holds hex text, not raw bytes. For example, a 256-byte RSA block is
                // stored as 512 hex characters.
                String verifiedDigestHex = FileUtils2.readFileToString(verifyFile);
                if (TextUtils.isEmpty(verifiedDigestHex)) {
                    return false;
                }
                byte[] verifiedDigest = hexToBytes(verifiedDigestHex);
                if (verifiedDigest == null) {
                    return false;
                }
                // The key is parsed again on every run, so a new value from setPublicKey takes
                // effect on the next check.
                PublicKey publicKeyParsed = parsePublicKey(publicKey);
                byte[] decryptedDigest = decryptRsa(publicKeyParsed, verifiedDigest);
                // Arrays.equals compares lengths as well as contents, so a decrypted block of any
                // other size fails.
                return decryptedDigest != null && Arrays.equals(computeDigest, decryptedDigest);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Every listed file must exist under baseDir and hash to its catalog digest, and the first
     * mismatch returns false. A null or empty list also returns false, so a catalog that lists no
     * files never passes.
     */
    private boolean verifyFiles(String baseDir, List<CatalogInfo.CatalogFile> catalogFiles) {
        if (catalogFiles != null && catalogFiles.size() > 0) {
            String fixBaseDir = FileUtils2.appendSeparator(baseDir);
            for (CatalogInfo.CatalogFile catalogFileType : catalogFiles) {
                File verifyFile = new File(fixBaseDir + catalogFileType.getName());
                if (!verifyFile.exists()) {
                    LogUtils.error(TAG, "ARInsight veriFile not exists");
                    return false;
                }
                String fileSignature = computeFileSignature(verifyFile);
                if (TextUtils.isEmpty(fileSignature)) {
                    LogUtils.error(TAG, "ARInsight fileSignature is empty");
                    return false;
                }

                // Both sides are lowercased because toHex emits uppercase digits, so a catalog
                // digest written in lowercase hex still matches.
                if (!fileSignature.toLowerCase().equals(catalogFileType.getDigest()
                        .toLowerCase())) {
                    LogUtils.error(TAG, "ARInsight fileSignature is not match");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Emits two uppercase hex digits per byte, high nibble first. For example, byte 0xA5 (-91
     * signed) masks to 165, which gives HEX_CHARS[10]='A' and HEX_CHARS[5]='5'.
     */
    private static String toHex(byte[] data) {
        final char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            out[i * 2] = HEX_CHARS[v >>> 4];
            out[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(out);
    }

    private static byte[] computeFileDigest(File file, String algorithm) throws IOException {
        try (FileInputStream stream = new FileInputStream(file)) {
            return computeStreamDigest(stream, algorithm);
        }
    }

    /**
     * Reads to the end in 4096-byte chunks, so large files are hashed without being loaded whole.
     * The caller opens and closes the stream.
     */
    private static byte[] computeStreamDigest(InputStream stream, String algorithm)
            throws IOException {
        MessageDigest md = getDigest(algorithm);
        byte[] chunk = new byte[4096];
        int readLen;
        while ((readLen = stream.read(chunk)) != -1) {
            md.update(chunk, 0, readLen);
        }
        return md.digest();
    }

    /**
     * 十六进制字符串转字节数组
     */
    private static byte[] hexToBytes(String hexString) {
        // Each pair of characters becomes one byte: for example, "1f" gives (1<<4)+15 = 31. An
        // odd-length string throws on the missing second character, and a null string throws as
        // well; both cases return null.
        try {
            int len = hexString.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2)
                data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                        + Character.digit(hexString.charAt(i + 1), 16));
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Decrypting with the public key under PKCS#1 padding recovers data that was encrypted with
     * the matching private key. A wrong key or a damaged block throws, and null is returned.
     */
    private static byte[] decryptRsa(PublicKey publicKey, byte[] enc) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            return cipher.doFinal(enc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the uppercase hex SHA-256 of the file, or null when reading fails, which verifyFiles
     * counts as a failed check.
     */
    private static String computeFileSignature(File file) {
        try {
            byte[] computeDigest = computeFileDigest(file, DIGEST_ALGORITHM);
            return toHex(computeDigest);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the catalog's file list, or null in any of these cases: the path is empty,
     * catalog.txt reads as empty, parsing throws, or the expire value is already past.
     */
    private List<CatalogInfo.CatalogFile> loadCatalog(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String jsonStr = readCatalogPath(filePath);
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            CatalogInfo catalogInfo = JsonUtils.fromJson(jsonStr, CatalogInfo.class);
            // expire is compared as epoch milliseconds, so a value of 0 is always in the past and
            // is rejected.
            if (catalogInfo.getExpireTime() < System.currentTimeMillis()) {
                return null;
            }
            return catalogInfo.getFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String readCatalogPath(String path) {
        return FileUtils2.readFileToString(FileUtils2.appendSeparator(path) + CATALOG_FILE_NAME);
    }


    /**
     * Draws p distinct entries by removing each pick from listNumber, so the caller's list loses p
     * elements. If p exceeds the list size, the list empties and nextInt(0) throws
     * IllegalArgumentException.
     */
    public List<CatalogInfo.CatalogFile> pickRandom(List<CatalogInfo.CatalogFile> listNumber, int p) {
        Random random = new Random();
        List<CatalogInfo.CatalogFile> listSelect = new ArrayList<>(); // 随机的数组
        for (int i = 0; i < p; i++) {
            int index = random.nextInt(listNumber.size()); // nextInt包含最小值，不包含最大值
            listSelect.add(listNumber.get(index));
            listNumber.remove(index); // 将已随机的那个数删除，防止被多次随机到
        }
        return listSelect;
    }

    /**
     * Hex text of the RSA public key. While it is null or empty, verifyDirectory fails at once.
     */
    private String publicKey;

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * With a null listener, nothing runs and no result is reported. Otherwise the three checks run
     * in order, and each one runs only if the one before it passed.
     */
    void verifyAsync(final String target, final OnVerifyListener listener) {
        if (listener == null) {
            return;
        }
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean baseFileVerify = verifyDirectory(new File(target));
                if (!baseFileVerify) {
                    listener.onResult(false);
                    return;
                }
                // Parsed only after the digest of catalog.txt has matched verify.enc.
                List<CatalogInfo.CatalogFile> catalogFiles = loadCatalog(target);
                if (catalogFiles == null) {
                    listener.onResult(false);
                    return;
                }
                boolean verifyResult = verifyFiles(target, catalogFiles);
                listener.onResult(verifyResult);
            }
        }, true);
    }

}
