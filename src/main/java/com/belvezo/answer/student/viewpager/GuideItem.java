package com.belvezo.answer.student.viewpager;

/** One page of the guide. */
public class GuideItem extends CycleItem {
}
