// Stand-in under an obfuscated name the code was left with (com.f.a.a.a.b.c_2): Universal Image Loader's Md5FileNameGenerator.
package com.f.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
