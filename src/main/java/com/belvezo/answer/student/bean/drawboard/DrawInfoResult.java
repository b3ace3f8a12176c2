/*
 * Wraps a list of DrawMsg entries that starts empty, not null, until setDrawInfo replaces it.
 */
package com.belvezo.answer.student.bean.drawboard;

import java.util.ArrayList;
import java.util.List;

/**
 * 例题时发送涂鸦记录Bean
 */
public class DrawInfoResult {
    private List<DrawMsg> DrawInfo = new ArrayList<>();

    public List<DrawMsg> getDrawInfo() {
        return DrawInfo;
    }

    public void setDrawInfo(List<DrawMsg> drawInfo) {
        DrawInfo = drawInfo;
    }
}
