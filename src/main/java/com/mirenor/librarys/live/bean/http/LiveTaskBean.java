/*
 * Plain task record whose five fields get accessors, equals, hashCode and toString from Lombok's
 * @Data; isFinished defaults to false.
 */
package com.mirenor.librarys.live.bean.http;

import lombok.Data;

@Data
public class LiveTaskBean {

    /**
     * appUrl :
     * name :
     * testId :
     * updateTime :
     * isFinished : false
     */

    private String appUrl;
    private String name;
    private String testId;
    private String updateTime;
    private boolean isFinished;
}
