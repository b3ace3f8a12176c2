// Stand-in under an obfuscated name the code was left with (com.c.a.a_2): the database helper of xUtils 2; the app only declares a field of this type.
package com.c.a;

public class a_2 {
}
