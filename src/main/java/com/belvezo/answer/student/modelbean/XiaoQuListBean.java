/*
 * Holds all campuses grouped by province: a sync time, then the provinces, each with its campuses,
 * and each campus with a coordinate and its phone numbers. Everything is read-only after parsing,
 * so the list is replaced as a whole rather than edited.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

/**
 * 全部校区, 按省份分组
 */
public class XiaoQuListBean {

    private long synctime;//同步时间
    private List<ProvincelistEntity> provincelist;

    public long getSynctime() {
        return synctime;
    }

    public List<ProvincelistEntity> getProvincelist() {
        return provincelist;
    }

    public static class ProvincelistEntity {

        private String _id;
        private String code;
        private String nc_id;
        private String name;
        /**
         * Null if the key is missing from the JSON, since Gson leaves absent fields unset; callers
         * that loop over it must check.
         */
        private List<SchoollistEntity> schoollist;//校区

        public String get_id() {
            return _id;
        }

        public String getCode() {
            return code;
        }

        public String getNc_id() {
            return nc_id;
        }

        public String getName() {
            return name;
        }

        public List<SchoollistEntity> getSchoollist() {
            return schoollist;
        }

        public static class SchoollistEntity {

            private String _id;
            private String code;
            private String nc_id;
            private String name;
            /**
             * A nested object, so the JSON "location" object maps onto it; latitude and longitude
             * stay 0.0 when absent.
             */
            private LocationEntity location;//坐标
            /**
             * A campus can have several numbers, so they come as a list of strings.
             */
            private List<String> telephones;//电话

            public String get_id() {
                return _id;
            }

            public String getCode() {
                return code;
            }

            public String getNc_id() {
                return nc_id;
            }

            public String getName() {
                return name;
            }

            public LocationEntity getLocation() {
                return location;
            }

            public List<String> getTelephones() {
                return telephones;
            }

            public static class LocationEntity {

                private double latitude;
                private double longitude;

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
