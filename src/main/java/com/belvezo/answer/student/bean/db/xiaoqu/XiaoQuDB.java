/*
 * A campus row, tied to its province by the province's name rather than by an id, with
 * coordinates, phone numbers and a flag for the current choice.
 */
package com.belvezo.answer.student.bean.db.xiaoqu;

/**
 * 校区表
 */
public class XiaoQuDB {
    /**
     * The local row id, apart from the server's xiaoqu_id; null until set.
     */
    private Long id;
    private String xiaoqu_id;//服务器的校区id
    private String code;
    private String nc_id;
    private String name;
    private String province;//所属省份名称
    /**
     * Both coordinates stay 0.0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * All numbers share one String, unlike the list in SaveBaseUserInfo, so how they are separated
     * depends on the code that writes them.
     */
    private String telephones;//电话
    private int isSelect;//是否选中 1选中

    /**
     * latitude comes before longitude and both are double, so passing them swapped compiles and
     * places the campus somewhere else. The same holds for the String parameters from xiaoqu_id to
     * telephones.
     */
    public XiaoQuDB(Long id, String xiaoqu_id, String code, String nc_id, String name, String province, double latitude, double longitude, String telephones, int isSelect) {
        this.id = id;
        this.xiaoqu_id = xiaoqu_id;
        this.code = code;
        this.nc_id = nc_id;
        this.name = name;
        this.province = province;
        this.latitude = latitude;
        this.longitude = longitude;
        this.telephones = telephones;
        this.isSelect = isSelect;
    }

    public XiaoQuDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getXiaoqu_id() {
        return this.xiaoqu_id;
    }

    public void setXiaoqu_id(String xiaoqu_id) {
        this.xiaoqu_id = xiaoqu_id;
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

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTelephones() {
        return this.telephones;
    }

    public void setTelephones(String telephones) {
        this.telephones = telephones;
    }

    public int getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
