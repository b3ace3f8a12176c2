/*
 * Holds one record of string and int fields (ids, counts, a name, a tag string) and lets Android
 * pass it between components through a Parcel. writeToParcel and the Parcel constructor must visit
 * the nine fields in the same order and with matching read and write types, because a Parcel
 * stores no field names. CREATOR is what the platform calls to rebuild single instances and
 * arrays. The public no-arg constructor plus setters serve code that fills the bean field by
 * field.
 */
package com.belvezo.answer.student.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AttentionBean implements Parcelable {

    /**
     * _id : 5938edde6cc2a03d507ffb18
     * target_tuid : 988
     * teach_pic : ;
     * teach_id : 192
     * nick_name : d;d
     * target_num : 22
     * satisfaction : -;-
     * qiangda_num : 92
     * tips : 化学;生物;计算机
     */

    private String _id;
    /**
     * Int fields stay 0 unless a setter or the Parcel constructor assigns them, so 0 also means
     * never set.
     */
    private int target_tuid;
    private String teach_pic;
    private int teach_id;
    private String nick_name;
    private int target_num;
    private String satisfaction;
    private int qiangda_num;
    /**
     * The tags arrive as one string; nothing in this class splits it, so callers handle any
     * separator themselves.
     */
    private String tips;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getTarget_tuid() {
        return target_tuid;
    }

    public void setTarget_tuid(int target_tuid) {
        this.target_tuid = target_tuid;
    }

    public String getTeach_pic() {
        return teach_pic;
    }

    public void setTeach_pic(String teach_pic) {
        this.teach_pic = teach_pic;
    }

    public int getTeach_id() {
        return teach_id;
    }

    public void setTeach_id(int teach_id) {
        this.teach_id = teach_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getTarget_num() {
        return target_num;
    }

    public void setTarget_num(int target_num) {
        this.target_num = target_num;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getQiangda_num() {
        return qiangda_num;
    }

    public void setQiangda_num(int qiangda_num) {
        this.qiangda_num = qiangda_num;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. For example, writing teach_id before teach_pic without
        // changing the constructor makes the constructor's readString at that slot consume the
        // int, which misplaces every later field.
        dest.writeString(this._id);
        dest.writeInt(this.target_tuid);
        dest.writeString(this.teach_pic);
        dest.writeInt(this.teach_id);
        dest.writeString(this.nick_name);
        dest.writeInt(this.target_num);
        dest.writeString(this.satisfaction);
        dest.writeInt(this.qiangda_num);
        dest.writeString(this.tips);
    }

    public AttentionBean() {
    }

    /**
     * Protected so that instances are built from a Parcel through CREATOR or a subclass; each read
     * mirrors the matching write above.
     */
    protected AttentionBean(Parcel in) {
        this._id = in.readString();
        this.target_tuid = in.readInt();
        this.teach_pic = in.readString();
        this.teach_id = in.readInt();
        this.nick_name = in.readString();
        this.target_num = in.readInt();
        this.satisfaction = in.readString();
        this.qiangda_num = in.readInt();
        this.tips = in.readString();
    }

    /**
     * Parcelable requires a public static field with exactly this name, because the platform looks
     * it up by name when it unparcels the object.
     */
    public static final Parcelable.Creator<AttentionBean> CREATOR = new Parcelable.Creator<AttentionBean>() {
        @Override
        public AttentionBean createFromParcel(Parcel source) {
            return new AttentionBean(source);
        }

        @Override
        public AttentionBean[] newArray(int size) {
            // Allocates an array of nulls of the requested length for Parcel's typed array reads.
            return new AttentionBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists all nine fields for logging, quoting the five string fields.
        return "AttentionBean{" +
                "_id='" + _id + '\'' +
                ", target_tuid=" + target_tuid +
                ", teach_pic='" + teach_pic + '\'' +
                ", teach_id=" + teach_id +
                ", nick_name='" + nick_name + '\'' +
                ", target_num=" + target_num +
                ", satisfaction='" + satisfaction + '\'' +
                ", qiangda_num=" + qiangda_num +
                ", tips='" + tips + '\'' +
                '}';
    }
}
