/*
 * Wraps SecondTipBean tags for a sectioned list: one constructor makes a titled header row, the
 * other a content row.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 圈子标签
 */
public class BiaoQianSection extends SectionEntity<TopicInputTipsbean.SecondTipBean> {
    public BiaoQianSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BiaoQianSection(TopicInputTipsbean.SecondTipBean biaoQianBean) {
        super(biaoQianBean);

    }
}
