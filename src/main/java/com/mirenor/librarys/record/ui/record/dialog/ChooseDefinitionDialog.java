/*
 * Shows a dialog listing the same three bitrates, labelled from record_definitions. A tap posts
 * that bitrate's number on the RxBus under "downloadVod". The dialog does not close itself; it
 * stays open until something else dismisses it.
 */
package com.mirenor.librarys.record.ui.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.rxbus.RxBus;

/** Asks in which definition to download the lesson; the choice goes to the screen as "downloadVod". */
public class ChooseDefinitionDialog extends Dialog {
    private static final PolyvBitRate[] RATES = {PolyvBitRate.liuChang, PolyvBitRate.gaoQing, PolyvBitRate.chaoQing};

    public ChooseDefinitionDialog(Context context, PolyvVideoView videoView) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        String[] names = getContext().getResources().getStringArray(R.array.record_definitions);
        // names[i] labels RATES[i], so the array needs at least three entries.
        for (int i = 0; i < RATES.length; i++) {
            final int rate = RATES[i].getNum();
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            // The posted value is the bitrate number, not the row index.
            item.setOnClickListener(v -> RxBus.getInstance().post("downloadVod", rate));
            list.addView(item);
        }
        setContentView(list);
    }
}
