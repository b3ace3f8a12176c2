package com.mirenor.librarys.record.http;

import lombok.Data;

/** A subject (course) of a recorded-course order. */
@Data
public class RecordSubjectBean {
    private String courseId;
    private String courseName;
}
