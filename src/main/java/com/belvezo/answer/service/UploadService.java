/*
 * Sends files and text fields as one multipart HTTP POST on a new background thread and reports
 * the outcome to the Handler given at construction. Both public upload methods append the
 * logged-in user's access token to the URL and call the shared uploadFiles. They then post
 * UPLOAD_SUCCESS with the response body under "data", or UPLOAD_FAIL. The two methods differ only
 * in how the token is joined to the URL and whether extra Bundle entries are merged into the
 * success message. Result carries the success flag and body from uploadFiles back to the worker
 * thread.
 */
package com.belvezo.answer.service;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belvezo.answer.application.AnchorApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Description: 文件上传服务
 */
public class UploadService {
	public static final int UPLOAD_SUCCESS = 0x123;
	/**
	 * Defined from UPLOAD_SUCCESS, so the two message codes always differ by one; handlers should
	 * compare against these constants rather than literal values.
	 */
	public static final int UPLOAD_FAIL = UPLOAD_SUCCESS + 1;
	/**
	 * Messages are posted from worker threads and handled on whichever thread owns this Handler's
	 * Looper.
	 */
	private Handler handler;

	public UploadService(Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * 上传文件 
	 * @param url
	 * @param params
	 * @param files
	 */
	public void uploadFileToServer(final String url,
			final Map<String, String> params, final ArrayList<File> files) {
		// Passing an empty Bundle means the success message carries only the "data" entry.
		uploadFileToServer(url, params, files,new Bundle());
	}
	
	/**
	 * 上传文件 
	 * @param url 上传路径
	 * @param params 上传额外参数
	 * @param files 上传文件数组
	 * @param paramsMap 服务器结果返回参数
	 */
	public void uploadFileToServer(final String url,
			final Map<String, String> params, final ArrayList<File> files,final Bundle paramsMap) {
		// Each call starts a new thread. A successful upload sends UPLOAD_SUCCESS; a failed status
		// or an exception sends UPLOAD_FAIL.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String access_token = AnchorApplication.getInstance().getUserInfo().getAccess_token();
					// The token is appended with no separator, so url must already end with the
					// query parameter name and "=". If there is no user info, this throws and the
					// failure is reported as UPLOAD_FAIL.
					Result result = uploadFiles(url+access_token, params, files);
					if (result.isSuccess) {
						Message msg = handler.obtainMessage();
						Bundle bundle = new Bundle();
						bundle.putString("data", result.data);
						// Merged after "data", so a "data" key in paramsMap replaces the server
						// response.
						bundle.putAll(paramsMap);
						msg.setData(bundle);
						msg.what = UPLOAD_SUCCESS;
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(UPLOAD_FAIL);
					}

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(UPLOAD_FAIL);
				}
			}
		}).start();

	}
	
	/**
	 * 上传单文件
	 * @param url 路径
	 * @param params 参数
	 * @param files 文件集合只有一个值
	 */
	public void uploadSingleFileToServer(final String url,
			final Map<String, String> params, final ArrayList<File> files) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String access_token = AnchorApplication.getInstance().getUserInfo().getAccess_token();
					// This method adds the "?access_token=" part itself, so url must be given
					// without a query string.
					Result result = uploadFiles(url+"?access_token="+access_token, params, files);
					
					if (result.isSuccess) {
						Message msg = handler.obtainMessage();
						Bundle bundle = new Bundle();
						bundle.putString("data", result.data);
						msg.setData(bundle);
						msg.what = UPLOAD_SUCCESS;
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(UPLOAD_FAIL);
					}

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(UPLOAD_FAIL);
				}
			}
		}).start();

	}

	/**
	 * 上传文件具体方法
	 * @param url 上传路径
	 * @param params 其他上传参数 
	 * @param files 文件
	 * @return 成功时结果带服务器返回字符串，否则为失败结果
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	private Result uploadFiles(String url, Map<String, String> params,
			ArrayList<File> files) throws ClientProtocolException, IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setCharset(Charset.forName("UTF-8"));
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		// Parts are named file0, file1 and so on, in list order. For example, two files give file0
		// and file1, while an empty list sends only the text fields.
		int count = 0;
		for (File file : files) {
			builder.addBinaryBody("file" + (count++), file);
		}
		// A null params map throws here, and the calling thread reports UPLOAD_FAIL.
		for (Map.Entry<String, String> param : params.entrySet()) {
			builder.addTextBody(param.getKey(), param.getValue());
		}

		HttpEntity entity = builder.build();
		httppost.setEntity(entity);
		HttpResponse response = httpclient.execute(httppost);
		// Only status 200 counts as success. Any other status returns a Result whose data stays
		// null, and the response body is not read.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			// EntityUtils decodes with the charset declared by the response and falls back to
			// ISO-8859-1 when none is given.
			String string = EntityUtils.toString(response.getEntity());
			return new Result(true, string);
		} else {
			return new Result(false);
		}
	}
    /**
     * 上传图片
     */
	private Result uploadFiles(String fileName,String url,Bitmap imagebit) throws ClientProtocolException, IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setCharset(Charset.forName("UTF-8"));
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
		imagebit.compress(Bitmap.CompressFormat.PNG, 0,bos);
		byte[] bitmapdata = bos.toByteArray();
		ByteArrayInputStream bs = new ByteArrayInputStream(bitmapdata);
		builder.addBinaryBody(fileName, bs);
		HttpEntity entity = builder.build();
		httppost.setEntity(entity);
		HttpResponse response = httpclient.execute(httppost);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			String string = EntityUtils.toString(response.getEntity());
			System.out.println("=============="+":"+string);
			return new Result(true, string);
		} else {
			return new Result(false);
		}
	}
   /**
    * 上传返回结果
    *
    */
	class Result {
		boolean isSuccess;
		String data;

		public Result(boolean isSuccess, String data) {
			this.isSuccess = isSuccess;
			this.data = data;
		}

		public Result(boolean isSuccess) {
			this.isSuccess = isSuccess;
		}

	}
}
