/*
 * Builds a centred confirmation dialog for a download. show(size, url, tag, name) fills in the
 * size, the file name and the target folder, and it stores url, tag and name for the getters. The
 * two listeners from the caller are attached to the OK and cancel labels. While the download runs,
 * setProgress and setProgressOK rewrite the OK label, and getText reads that label back. Until
 * show(...) has run, the url, tag and name getters return null.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;
import com.belvezo.answer.student.utils.FileUtils;

public class DownloadDialog extends BaseCenterDialog {

    @BindView(R.id.tv_download_size)
    TextView tvDownloadSize;
    @BindView(R.id.tv_download_ok)
    TextView tvDownloadOk;
    @BindView(R.id.tv_download_cencel)
    TextView tvDownloadCencel;
    @BindView(R.id.tv_download_file_path)
    TextView tvDownloadFilePath;
    @BindView(R.id.tv_download_path)
    TextView tvDownloadPath;

    private View.OnClickListener onClickListenerCencel;
    private View.OnClickListener onClickListenerOK;

    private String url;
    private String tag;
    private String name;

    /**
     * The listeners are only stored here; initEvent attaches them to the cancel and OK labels, and
     * a null listener leaves that label without a click handler.
     */
    public DownloadDialog(Context context, View.OnClickListener onClickListenerCencel, View.OnClickListener onClickListenerOK) {
        super(context);
        this.onClickListenerCencel = onClickListenerCencel;
        this.onClickListenerOK = onClickListenerOK;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_download);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        tvDownloadCencel.setOnClickListener(onClickListenerCencel);
        tvDownloadOk.setOnClickListener(onClickListenerOK);
    }

    @Override
    protected void initData() {

    }

    /**
     * Changes only the OK label's text, for example to show progress; url, tag and name stay as
     * show(...) left them.
     */
    public void setProgress(String btn) {
        tvDownloadOk.setText(btn);
    }

    public void setProgressOK(String btn, String tag, String name) {
        tvDownloadFilePath.setText(name);
        tvDownloadOk.setText(btn);
    }

    /**
     * super.show() runs first so the views can be bound. If tvDownloadSize is still null, the
     * labels are skipped, but url, tag and name are stored either way. The size is joined with an
     * empty string, so a null size shows as "null".
     */
    public void show(String size, String url, String tag, String name) {
        super.show();
        if (tvDownloadSize != null) {
            tvDownloadFilePath.setText(name);
            tvDownloadSize.setText(size + "");
            tvDownloadOk.setText(mContext.getString(R.string.download_start));
            tvDownloadPath.setText(FileUtils.getSDPATH() + "/kuaiDa/ziliao/");
        }
        this.url = url;
        this.tag = tag;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the OK label's current text, or an empty string when the label is not bound, so
     * callers can compare it with the texts they set.
     */
    public String getText() {
        return tvDownloadOk != null ? tvDownloadOk.getText().toString() : "";
    }

}
