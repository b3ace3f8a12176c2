/*
 * A Serializable record of one calendar entry: a plan id, a date string, attendance and status
 * codes, and an untyped extra value.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

//服务器返回的记录数据
public class ClassDetailsCalendarBean implements Serializable {
    /**
     * Fixed, so copies serialized before a compatible field change still deserialize; without it
     * the JVM would derive an id from the class shape.
     */
    private static final long serialVersionUID = -9095653813255349560L;
    /**
     * userplanId : 76458
     * date : 2017-10-01
     * monType : null
     * isAttend : 0
     * status : 0
     */

    private int userplanId;
    private String date;
    /**
     * Typed Object, so it keeps whatever is assigned, including null; readers must check its
     * runtime type before casting.
     */
    private Object monType;
    private int isAttend;
    private int status;//0试听 1正式课

    public int getUserplanId() {
        return userplanId;
    }

    public void setUserplanId(int userplanId) {
        this.userplanId = userplanId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getMonType() {
        return monType;
    }

    public void setMonType(Object monType) {
        this.monType = monType;
    }

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
