package com.mirenor.librarys.record.utils;

/** The player's orientation helpers; the main version's PolyvScreenUtils does the work. */
public class PolyvScreenUtils extends com.belvezo.answer.student.ui.studycenter.studycanterplay.utils.PolyvScreenUtils {
}
