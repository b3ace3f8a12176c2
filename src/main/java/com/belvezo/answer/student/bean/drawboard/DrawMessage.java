/*
 * Adds a single page index to MessageBase; it stays 0 until setPageindex is called.
 */
package com.belvezo.answer.student.bean.drawboard;

import com.belvezo.answer.student.bean.MessageBase;

/**
 * 例题时发送涂鸦记录Bean
 */
public class DrawMessage extends MessageBase{

    private int pageindex;

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

}
