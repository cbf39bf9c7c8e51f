/*
 * Checks a server JSON file for a newer version code, offers the update in a dialog, downloads the
 * new APK on a background thread with a progress dialog, then launches the installer and ends the
 * process. The steps share static state: the Context set by the constructor, the update text and
 * force flag from the check, the progress percentage and the download state. Every step that
 * touches the UI goes through updateHandler, keyed by the DOWNLOAD_STATE_* codes. An instance must
 * be built with a Context before checkDM is called, because every static method reads that
 * Context.
 */
package com.beldelin.ebiz.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.beldelin.ebiz.entity.RequestPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 下载工具类
 * @ClassName: DownloadUtil
 */
public class DownloadUtil {
	private static final String TAG = "DownloadUtil";

	/**
	 * Set only by the Context constructor and shared by all static methods, so a later instance
	 * replaces it for the whole class.
	 */
	private static Context context;
	/**
	 * Download percentage from 0 to 100, written by the worker thread and shown when the handler
	 * receives DOWNLOAD_STATE_ING.
	 */
	private static int value;

	private static ProgressDialog dialog;
	private static String sdpath;
	/**
	 * The timestamp is fixed once, when the class is initialized, so downloading and installApp
	 * resolve the same file name for the rest of the process.
	 */
	private static final String APP_NAME = "xss_"
			+ new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".apk";

	/**
	 * These codes are sent as Message.what to updateHandler; the copy loop also keeps running
	 * while downloadState differs from DOWNLOAD_STATE_CANCEL.
	 */
	private static final int DOWNLOAD_STATE_CANCEL = -1;
	private static final int DOWNLOAD_STATE_SUCCESS = 0;
	private static final int DOWNLOAD_STATE_ING = 1;
	private static final int DOWNLOAD_STATE_SELECT = 2;
	private static final int DOWNLOAD_STATE_NOT = 3;
	private static final int DOWNLOAD_STATE_YES = 4;

	private static int downloadState = DOWNLOAD_STATE_YES;
	private static int state = DOWNLOAD_STATE_NOT;
	private static String message;
	/**
	 * Read from the server's "force" field; when true, the exit button does not call exitClient.
	 */
	private static boolean force;

	public DownloadUtil() {
	}

	public DownloadUtil(Context context) {
		DownloadUtil.context = context;
	}

	/**
	 * 安装App应用
	 */
	private static void installApp() {

		// Same folder and name that downloading writes to; sdpath is only assigned there.
		File file = new File(sdpath + "Download/", APP_NAME);
		if (!file.exists()) {
			ElseUtil.showToast(context, "下载失败");
		} else {
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			// Stored login, token and personal stores are cleared before the installer starts, and
			// the process is then killed so the old version does not keep running.
			ElseUtil.emptyLogin(context);
			ElseUtil.emptyToken();
			ElseUtil.emptyPersonalStores();
			context.startActivity(installIntent);
			android.os.Process.killProcess(android.os.Process.myPid());// 关闭旧版本
		}
	}

	/**
	 * 检查更新
	 */
	public void checkDM() {
		ElseUtil.printMsg(RequestPath.APP_JSON, "更新路径");

		HttpClient.getUpdate(RequestPath.APP_JSON, new BaseJsonHttpResponseHandler<Object>() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
					Object errorResponse) {
				ElseUtil.showToast(context, "网络不给力，请重试...");
				ElseUtil.pringErrorMsg("检查更新" + statusCode,
						"Throwable----->>>" + throwable);
			}

			// Logs the body and returns null, so onSuccess receives a null response and reads
			// rawJsonResponse itself.
			@Override
			protected Object parseResponse(String rawJsonData, boolean isFailure) {
				// 可以通过isFailure来判断是onSuccess或onFailure
				ElseUtil.printMsg(rawJsonData, TAG);
				return null;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
				// getVersionCode gives -1 when the package is not found, so any server version of
				// 0 or more then counts as newer.
				int version = getVersionCode(); // 当前版本

				try {
					// The body is URL-decoded before parsing. For example, installed 5 and server
					// 6 sends SELECT, while a server value of 5 sends NOT; a parse error is only
					// printed and sends no message.
					JSONObject json = new JSONObject(URLDecoder.decode(rawJsonResponse, "UTF-8"));
					if (version < Integer.valueOf(json.getInt("versionCode"))) {
						message = json.getString("update");
						force = json.getBoolean("force");
						updateHandler.sendEmptyMessage(DOWNLOAD_STATE_SELECT);
					} else {
						updateHandler.sendEmptyMessage(DOWNLOAD_STATE_NOT);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 下载页面
	 */
	private static void showDialog() {
		// The range of 0 to 100 matches value. The dialog cannot be cancelled by the user, so only
		// the download outcome closes it.
		dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(100);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle("下载");
		dialog.show();
		// 开启下载
		downloading();
	}

	/**
	 * 开始下载
	 */
	private static void downloading() {
		// 下载应用更新
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// 检测SD是否可用
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						// installApp and the failure path below both build the file path from this
						// value.
						sdpath = Environment.getExternalStorageDirectory().getPath() + "/";

						// 设置连接路径
						URL url = new URL(RequestPath.XSSAPP);
						ElseUtil.printMsg(RequestPath.XSSAPP, "更新路径");
						HttpURLConnection con = (HttpURLConnection) url.openConnection();
						con.setReadTimeout(50000);
						con.setRequestMethod("GET");
						con.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");

						// 获取请求数据
						int length = con.getContentLength(); // 获得文件的长度
						InputStream is = con.getInputStream();// 获取输入流

						// 创建下载文件
						File fileFolder = new File(sdpath + "Download/");
						if (!(fileFolder.exists())) {
							// mkdir creates only the last folder level.
							fileFolder.mkdir();
						}

						// 创建安装文件
						File file = new File(sdpath + "Download/", APP_NAME);

						// 删除旧的安装文件
						if (file.exists()) {
							// Removes an earlier file of the same name; the stream below also
							// opens without appending.
							file.delete();
						}
						FileOutputStream fos = new FileOutputStream(file, false);
						byte buf[] = new byte[1024];

						int current = 0;
						do {// 通过循环将读取到的输入流的数据，写入到输出流中
							// read returns -1 at end of stream, and numread <= 0 ends the loop.
							int numread = is.read(buf);// 记录读入的数据长度
							current = current + numread;// 累计已读取的长度
							// For example, 512000 of 1024000 bytes gives 50.
							value = (int) (((float) current / length) * 100);
							// Sends one progress update per chunk of at most 1024 bytes.
							updateHandler.sendEmptyMessage(DOWNLOAD_STATE_ING);// 发送信息(下载ing)

							// 下载完成
							if (numread <= 0) {
								dialog.dismiss();
								// SUCCESS makes the handler call installApp.
								updateHandler.sendEmptyMessage(DOWNLOAD_STATE_SUCCESS);
								break;
							}
							fos.write(buf, 0, numread);
						} while (downloadState != DOWNLOAD_STATE_CANCEL);// 判断是否取消下载

						fos.close();
						is.close();
						// Resets the state so the next download starts as not cancelled.
						downloadState = DOWNLOAD_STATE_YES;
					} else {
						ElseUtil.showToast(context, "更新失败，当前SD卡没有权限");
						dialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
					dialog.dismiss();
					// Removes any partial file; the CANCEL code falls through to the handler's
					// default network toast.
					new File(sdpath + "Download/", APP_NAME).delete();
					updateHandler.sendEmptyMessage(DOWNLOAD_STATE_CANCEL);
				}
			}
		}).start();
	}

	/**
	 * 获取版本号
	 * @return 当前应用的版本号
	 */
	private static int getVersionCode() {
		int versionCode = -1;
		try {
			// Looks up the app's own fixed package name; the value stays -1 if it is not found.
			PackageInfo packinfo = context.getPackageManager().getPackageInfo("com.beldelin.ebiz", 0);
			versionCode = packinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取版本名称
	 * @return 当前应用的版本名称
	 */
	private static String getVersionName() {
		// Stays empty if the package lookup fails.
		String versionName = "";
		try {
			PackageInfo packinfo = context.getPackageManager().getPackageInfo("com.beldelin.ebiz", 0);
			versionName = packinfo.versionName;// 版本名
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 处理消息
	 * @param cut 以&分隔的更新内容
	 * @return 显示提示消息
	 */
	private static String cutMessage(String cut) {
		String tips = "检测到最新版本，是否立即更新?";
		try {
			StringBuilder temps = new StringBuilder();
			// "a&b" becomes "1.a\n2.b\n" under the header; a null message throws inside the try
			// and keeps the default prompt.
			String[] cuts = cut.split("&");
			if (cuts.length > 0) {
				for (int i = 0; i < cuts.length; i++) {
					temps.append((i + 1) + "." + cuts[i] + "\n");
				}
				tips = "更新内容如下\n" + temps.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tips;
	}

	/**
	 * 下载时候的状态
	 */
	private static Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			state = msg.what;
			switch (state) {
			case DOWNLOAD_STATE_SUCCESS:
				ElseUtil.showToast(context, "下载完成,正在准备安装...");
				installApp();// 安装
				break;
			case DOWNLOAD_STATE_ING:
				dialog.setProgress(value);
				break;
			case DOWNLOAD_STATE_SELECT:
				String tips = cutMessage(message);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("检测到最新版本");
				// The prompt cannot be dismissed with back or an outside touch, so one of the two
				// buttons must be chosen.
				builder.setCancelable(false);
				builder.setMessage(tips);
				builder.setNegativeButton("狠心退出", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!force) {
							CloseActivityClass.exitClient(context); // 关闭系统
						}
					}
				});
				builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the progress dialog, which starts the download thread.
						showDialog(); // 下载
					}
				});
				builder.show();
				break;
			case DOWNLOAD_STATE_NOT:
				ElseUtil.showToast(context, "当前版本为：" + getVersionName() + "，目前已是最新版本");
				break;
			// Handles CANCEL (-1) from a failed download and any other code.
			default:
				ElseUtil.showToast(context, "网络不给力，请重试...");
				break;
			}
		}
	};
}
