package com.mirenor.librarys.base.utils;

import android.util.Base64;

import com.mirenor.librarys.base.bean.http.RsaKey;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA for texts sent to the server. */
public class EncryptUtil {
    /** The text encrypted with the key (RSA, PKCS#1 padding), as Base64. */
    public static String getRsaEncryptString(String text, RsaKey rsaKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(rsaKey.getPublicKey(), Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
