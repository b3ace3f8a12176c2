package com.mirenor.librarys.base.bean.em;

/**
 * Callers compare and pass these values as ordinal() ints. Inserting or reordering constants
 * changes what an int value means.
 */
public enum EnvironmentEnum {

    /**未设置*/未设置,
    /**正式线*/正式线,
    /**测试线*/测试线

}
