/*
 * Holds a status code, a message and a list of teacher summaries. Each summary has an id,
 * nickname, picture, satisfaction text and a VIP flag. Both the response and its entries implement
 * Serializable, so the whole object can be written out.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;
import java.util.List;

public class TeacherResultNew implements Serializable {

    private static final long serialVersionUID = 1L;

    private String msg;
    private int code;
    /**
     * Serialization also writes this list, so it must be a serializable List implementation.
     * Otherwise writing throws NotSerializableException.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * This class declares no serialVersionUID, so the runtime derives one from the class shape.
     * Changing its fields changes that value.
     */
    public static class DataEntity implements Serializable {
        private int teach_id;
        private String nick_name;
        private String pic;
        private String satisfaction;
        private boolean vip_icon;

        public void setTeach_id(int teach_id) {
            this.teach_id = teach_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setVip_icon(boolean vip_icon) {
            this.vip_icon = vip_icon;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public int getTeach_id() {
            return teach_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public boolean isVip_icon() {
            return vip_icon;
        }

        public String getPic() {
            return pic;
        }

        public String getSatisfaction() {
            return satisfaction;
        }
    }
}
