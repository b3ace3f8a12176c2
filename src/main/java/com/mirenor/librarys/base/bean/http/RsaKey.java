package com.mirenor.librarys.base.bean.http;

import lombok.Data;

/** The public key, given by the Flutter side, that a text is encrypted with (Base64 X.509). */
@Data
public class RsaKey {
    private String publicKey;
}
