/*
 * Signs text with SHA1withRSA using a fixed PKCS#8 private key, and decrypts RSA PKCS#1 ciphertext
 * with a key the caller supplies. Keys, ciphertext and signatures travel as Base64 text, using the
 * Base64 class in this package.
 */
package com.lanravan.monsoonmusic.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * 加密算法RSA
     */
    private static final String ALGORITHM = "RSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * 签名算法
     */
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String SIGN_SHA256RSA_ALGORITHMS = "SHA256WithRSA";

    public static String sign(String content) {
        String charset = "UTF-8";
        // This string is Base64-decoded into PKCS#8 bytes; if it is not a valid encoded RSA
        // private key, generatePrivate throws and the method returns null.
        String priKey = "YOUR_RSA_PRIVATE_KEY";

        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(priKey));
            // The key factory and the Signature both use the default provider.
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey2 = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGN_ALGORITHMS);

            signature.initSign(priKey2);
            // The content is encoded as UTF-8, so the signed bytes do not depend on the platform's
            // default charset.
            signature.update(content.getBytes(charset));

            byte[] signed = signature.sign();

            return Base64.encode(signed);
        }catch(Exception e){
            // Every failure, from bad Base64 to a missing algorithm, is printed and turned into a
            // null return, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }





    /**
     * <p>
     * 私钥解密
     * </p>
     *
     * @param encryptedData 已加密数据
     * @param privateKey    私钥(BASE64编码)
     */
    public static String decrypt(String encryptedData, String privateKey) throws Exception {
        // Unlike sign, this method lets failures propagate as exceptions. Both arguments are
        // Base64 text. Because there is a single doFinal, the ciphertext must fit in one RSA
        // block: 256 bytes for a 2048-bit key.
        byte[] encryptedBytes=Base64.decode(encryptedData);
        byte[] keyBytes = Base64.decode(privateKey);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        RSAPrivateKey privateK = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
        // Mode and padding are named explicitly so PKCS#1 padding is removed on every platform.
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        // The decrypted bytes are turned into text with the platform's default charset, not UTF-8.
        String result = new String(cipher.doFinal(encryptedBytes));
        return result;
    }
}
