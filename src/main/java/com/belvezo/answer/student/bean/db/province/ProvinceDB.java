/*
 * A province row used when choosing a campus, holding the server's ids and a flag for the current
 * choice.
 */
package com.belvezo.answer.student.bean.db.province;

/**
 * 省份表(校区选择)
 */
public class ProvinceDB {
    /**
     * The local row id, separate from province_id; a boxed Long that stays null until set.
     */
    private Long id;
    private String province_id;//服务器的省份id
    private String code;
    private String nc_id;
    private String name;
    /**
     * Any value other than 1 counts as not chosen.
     */
    private int isSelect;//是否选中 1选中

    /**
     * Four String parameters come in a row, so swapping province_id, code, nc_id or name still
     * compiles; callers must keep this order.
     */
    public ProvinceDB(Long id, String province_id, String code, String nc_id, String name, int isSelect) {
        this.id = id;
        this.province_id = province_id;
        this.code = code;
        this.nc_id = nc_id;
        this.name = name;
        this.isSelect = isSelect;
    }

    public ProvinceDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNc_id() {
        return this.nc_id;
    }

    public void setNc_id(String nc_id) {
        this.nc_id = nc_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
