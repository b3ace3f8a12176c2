package com.mirenor.librarys.oss;

import lombok.Data;

/** Who uploads to the file storage: the user's id and token. */
@Data
public class UserInfoProvider {
    private String id;
    private String token;
}
