/*
 * Runs a two-column campus picker in a popup. The left column lists provinces behind a leading
 * "nearby" entry, and the right column lists the campuses for the chosen entry. Location events on
 * "RX_DingWei" fill a cache of campuses near the fix, and that cache is shown when entry 0 is
 * selected. showPopupWindowXiaoQu must run before the lists or location events can use the
 * database, because it supplies manager. Closing the popup posts the chosen campus on
 * "xiaoquCode", or an empty XiaoQuDB when nothing was chosen. unRx ends the location subscription.
 */
package com.belvezo.answer.student.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.bean.db.province.ProvinceDB;
import com.belvezo.answer.student.bean.db.xiaoqu.XiaoQuDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.rx.RxManage;
import com.belvezo.answer.student.rxbean.LocationBean;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.Utils;
import com.belvezo.answer.student.view.XiaoQuView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class XiaoQuPopupWindow {
    private RxManage rxManage = new RxManage();
    /**
     * Campus picked in the right list; it is posted and cleared on each dismiss.
     */
    private XiaoQuDB ChooseXiaoQuDB;
    /**
     * Code of the last tapped campus; it is reset to null each time the popup opens.
     */
    private String xqCode;
    /**
     * 省
     */
    private int jlSelectP;
    /**
     * Shared with the province adapter, so changes to this list show after notifyDataSetChanged.
     */
    private List<ProvinceDB> provinceDBs;
    private RecyclerView rcv_xiaoqu_p;
    private XiaoQuPopupAdapterP xiaoQuPopupAdapterP;
    /**
     * Index of the selected campus in xiaoQuDBs. Like jlSelectP, it stays the same across
     * openings.
     */
    private int jlSelectX;
    private List<XiaoQuDB> xiaoQuDBs;
    /**
     * Campuses from the latest location fix, or a single placeholder entry. It feeds the right
     * list whenever province index 0 is selected.
     */
    private List<XiaoQuDB> fujinXiaoQuDB;
    private RecyclerView rcv_xiaoqu_x;
    private XiaoQuPopupAdapterX xiaoQuPopupAdapterX;
    /**
     * Null until the first showPopupWindowXiaoQu call; location events are ignored until then.
     */
    private DbMethods manager;
    private PopupWindow popupWindowXiaoQu = new PopupWindow();
    private Context mContext;
    public XiaoQuPopupWindow(Context mContext) {
        this.mContext = mContext;
        provinceDBs = new ArrayList<>();
        xiaoQuDBs = new ArrayList<>();
        fujinXiaoQuDB = new ArrayList<>();
        xiaoQuPopupAdapterP = new XiaoQuPopupAdapterP(R.layout.item_pop_xiaoqu_p, provinceDBs);
        xiaoQuPopupAdapterX = new XiaoQuPopupAdapterX(R.layout.item_pop_xiaoqu_x, xiaoQuDBs);
        View v = new XiaoQuView(mContext);
        rcv_xiaoqu_p = v.findViewById(R.id.rcv_xiaoqu_p);
        rcv_xiaoqu_x = v.findViewById(R.id.rcv_xiaoqu_x);
        v.findViewById(R.id.view_xiaoqu_bj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowXiaoQu.dismiss();
            }
        });
        rcv_xiaoqu_p.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_xiaoqu_p.setAdapter(xiaoQuPopupAdapterP);
        rcv_xiaoqu_p.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The old selection is cleared before the new one is set, so only one province
                // carries flag 1.
                provinceDBs.get(jlSelectP).setIsSelect(0);
                jlSelectP = position;
                provinceDBs.get(jlSelectP).setIsSelect(1);
                xiaoQuPopupAdapterP.notifyDataSetChanged();
                // Index 0 is the "nearby" entry added in showPopupWindowXiaoQu and has no database
                // rows, so the cached nearby list is used instead.
                if (jlSelectP == 0) {
                    xiaoQuDBs.clear();
                    xiaoQuDBs.addAll(fujinXiaoQuDB);
                } else {
                    xiaoQuDBs.clear();
                    // Other entries load their campuses from the database by province name.
                    xiaoQuDBs.addAll(manager.queryXiaoQuList(provinceDBs.get(jlSelectP).getName()));
                }
                xiaoQuPopupAdapterX.notifyDataSetChanged();

            }
        });
        rcv_xiaoqu_x.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_xiaoqu_x.setAdapter(xiaoQuPopupAdapterX);
        rcv_xiaoqu_x.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // the list may have been replaced since the last selection
                if (jlSelectX < xiaoQuDBs.size()) {
                    xiaoQuDBs.get(jlSelectX).setIsSelect(0);
                }
                jlSelectX = position;
                // After a tap, only the tapped campus is marked; the flag on any earlier row was
                // cleared above when that row still exists.
                xiaoQuDBs.get(jlSelectX).setIsSelect(1);
                xiaoQuPopupAdapterX.notifyDataSetChanged();


                xqCode = xiaoQuDBs.get(position).getCode();
                String xqName = xiaoQuDBs.get(position).getName();
                // A tap on the location-error entry posts 5 on "maintab_go". The "locating" and
                // "none nearby" placeholders do nothing. A real campus is chosen only when its
                // code is non-empty; otherwise a toast is shown and the popup stays open.
                if (xqName.equals(mContext.getString(R.string.xiaoqu_dingwei_error))) {
                    rxManage.post("maintab_go", 5);
                } else if (xqName.equals(mContext.getString(R.string.xiaoqu_dingwei)) || xqName.equals(mContext.getString(R.string.xiaoqu_dingwei_null))) {

                } else {
                    if (StringUtils.isNotEmpty(xqCode)) {
                        ChooseXiaoQuDB = (XiaoQuDB) mAdapter.getItem(position);

                        // Dismissing fires the listener set in showPopupWindowXiaoQu, which posts
                        // ChooseXiaoQuDB.
                        popupWindowXiaoQu.dismiss();
                    }else {
                        Utils.showToast(mContext,mContext.getString(R.string.xiaoqu_code_null),0);
                    }
                }
            }
        });


        popupWindowXiaoQu.setContentView(v);
        //设置宽度和高度
        popupWindowXiaoQu.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowXiaoQu.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);

        ColorDrawable cd = new ColorDrawable(0x00000000);
        popupWindowXiaoQu.setBackgroundDrawable(cd);
        // Outside touches dismiss the popup here, unlike in the class-details popup; the
        // background view view_xiaoqu_bj also dismisses it.
        popupWindowXiaoQu.setOutsideTouchable(true);

        //设置popwindow获取焦点
        popupWindowXiaoQu.setFocusable(true);
        // The subscription is made once per instance and lasts until unRx is called.
        rx();

    }

    /**
     * Subscribes to location fixes and rebuilds the nearby cache from every campus in the
     * database.
     */
    private void rx() {
        rxManage.on("RX_DingWei", new Action1<LocationBean>() {
            @Override
            public void call(LocationBean bean) {
                // Without a database there is nothing to match yet; keep locating.
                if (manager == null) {
                    return;
                }
                // Location stops only once a fix can be matched against the database; an event
                // that arrives before manager is set leaves location running.
                StudentApplication.getInstance().stopDingWei();
                double latitude = bean.getLatitude();
                double lontitude = bean.getLontitude();
                List<XiaoQuDB> list = manager.queryXiaoQuAll();

                fujinXiaoQuDB.clear();
                // A fix of exactly 0,0 counts as a failed location and becomes the single error
                // entry, which leads to the "maintab_go" post when tapped.
                if (latitude == 0 && lontitude == 0) {
                    XiaoQuDB xiaoQuDB = new XiaoQuDB();
                    xiaoQuDB.setName(mContext.getString(R.string.xiaoqu_dingwei_error));
                    fujinXiaoQuDB.add(xiaoQuDB);
                } else {
                    for (XiaoQuDB xq : list) {

                        // A campus is kept when Utils.getDistance from the fix to it is at most
                        // 20000; the longitude comes first in each pair.
                        if (Utils.getDistance(xq.getLongitude(), xq.getLatitude(), lontitude, latitude) <= 20000) {
                            fujinXiaoQuDB.add(xq);
                        }
                    }
                    // When no campus passes the distance check, a single "none nearby" placeholder
                    // is shown so the list is never empty.
                    if (fujinXiaoQuDB.size() == 0) {
                        XiaoQuDB xiaoQuDB = new XiaoQuDB();
                        xiaoQuDB.setName(mContext.getString(R.string.xiaoqu_dingwei_null));
                        fujinXiaoQuDB.add(xiaoQuDB);
                    }
                }
                    // The visible list refreshes only while "nearby" is selected; otherwise the
                    // cache waits until the user taps entry 0.
                    if (jlSelectP == 0) {
                        xiaoQuDBs.clear();
                        xiaoQuDBs.addAll(fujinXiaoQuDB);
                        xiaoQuPopupAdapterX.notifyDataSetChanged();
                    }

            }
        });
    }

    /**
     * 在控件上展示
     */
    public void showPopupWindowXiaoQu(View view, DbMethods manager) {
        if (!popupWindowXiaoQu.isShowing()) {
            xqCode = null;
            popupWindowXiaoQu.showAsDropDown(view);
            popupWindowXiaoQu.update();
            // The dismiss listener is set again on each opening. When nothing was chosen it posts
            // a new, empty XiaoQuDB, so subscribers to "xiaoquCode" get an event on every close,
            // and it then clears the choice for the next opening.
            popupWindowXiaoQu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (ChooseXiaoQuDB==null){
                        ChooseXiaoQuDB=new XiaoQuDB();
                    }
                    rxManage.post("xiaoquCode", ChooseXiaoQuDB);
                    ChooseXiaoQuDB=null;
                }
            });
            // Stored for the click handlers and the location callback, which both query the
            // database.
            this.manager = manager;
            provinceDBs.clear();
            // The "nearby" entry is rebuilt at index 0 on each opening, so database provinces
            // start at index 1.
            ProvinceDB provinceDB = new ProvinceDB();
            provinceDB.setName(mContext.getString(R.string.xiaoqu_fujin));
            provinceDBs.add(provinceDB);
            provinceDBs.addAll(manager.queryProvinceAll());

            if (provinceDBs != null && provinceDBs.size() > 0) {
                // The selection from the previous opening is restored, because jlSelectP is never
                // reset.
                provinceDBs.get(jlSelectP).setIsSelect(1);
            }
            xiaoQuPopupAdapterP.notifyDataSetChanged();
            xiaoQuDBs.clear();
            // On the nearby tab, the cache restarts as a single "locating" placeholder until the
            // next "RX_DingWei" event replaces it.
            if (jlSelectP == 0) {
                fujinXiaoQuDB.clear();
                XiaoQuDB xiaoQuDB = new XiaoQuDB();
                xiaoQuDB.setName(mContext.getString(R.string.xiaoqu_dingwei));
                fujinXiaoQuDB.add(xiaoQuDB);
                xiaoQuDBs.addAll(fujinXiaoQuDB);
            } else {
                // Otherwise the right list reloads the campuses of the remembered province.
                xiaoQuDBs.addAll(manager.queryXiaoQuList(provinceDBs.get(jlSelectP).getName()));
                if (xiaoQuDBs != null && xiaoQuDBs.size() > 0) {

                }
            }
            xiaoQuPopupAdapterX.notifyDataSetChanged();
        }
    }

    public boolean isShowing() {
        return popupWindowXiaoQu.isShowing();
    }
    /**
     * After this call, location events no longer update the nearby cache.
     */
    public void unRx(){
        rxManage.unregister("RX_DingWei");
    }
}
