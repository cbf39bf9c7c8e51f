/*
 * Asks for Android runtime permissions on behalf of an Activity or support Fragment, and reports
 * whether access is already held. Each initDirectory* method handles one fixed permission. If that
 * permission is not granted, the method either requests it directly or, when the platform says a
 * rationale is due, shows an AlertDialog whose OK button makes the request. All of them use
 * request code 1, so the host's onRequestPermissionsResult has to tell them apart by the
 * permission strings it receives. checkPermission, checkPermissionArray and
 * checkSettingAlertPermission return true only when access is already held; otherwise they may
 * start a request and return false, and the answer arrives later in the host's result callback.
 * The private *Wrapper helpers dispatch on whether the context object is an Activity or a Fragment
 * and throw a RuntimeException for anything else.
 */
package com.beldelin.ebiz.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.beldelin.ebiz.activity.ExampleApplication;

import java.util.ArrayList;

public class AppPermissionUtil {

	/**
	 * Request codes 16 and 4096; distinct values let a result callback tell which request an
	 * answer belongs to.
	 */
	public static final int PERMISSION_REQUEST_CODE = 0x0010;
	public static final int PERMISSION_SETTING_REQ_CODE = 0x1000;
	private static final String TAG = "AppPermissionUtil";
	/**
	 * Message of the RuntimeException the wrappers throw when the context object is neither an
	 * Activity nor a support Fragment.
	 */
	private static final String CXT = "cxt is net a activity or fragment";
	/**
	 * Label for the negative button; with a null listener it only dismisses the dialog, so no
	 * request is made and no result callback follows.
	 */
	private static final String CANCEL = "Cancel";
	private static final String OK = "OK";



	/**
     * request code for requesting write_external permission
     */
    public static final int REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS = 1;
    /**
     * Request permission for accessing external storage on 6.0 or above
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getStorageAccessPermissions(Activity activity) {
        // Checks the grant against the application context from ExampleApplication, but asks
        // through the given activity, whose result callback receives code 1.
        if (ContextCompat.checkSelfPermission(ExampleApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
        }
    }

	/**
	 * Same outcome as the methods below with the rationale test inverted: request directly unless
	 * a rationale is due.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void initDirectory(final Activity activity) {
		final String requestPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
			// The rationale flag is false both on the first request and after the user chose not
			// to be asked again; in the second case the system denies at once without showing a
			// dialog.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 无需提示，直接请求
				ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
			} else { // 用户拒绝过这个权限了，应该提示用户，为什么需要这个权限。
				// Dialog path: the request is made only if the user taps OK.
				final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u6587\u4ef6\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c").setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
					}
				}).setNegativeButton(CANCEL, null);
				// show() returns immediately, so this method finishes before the user answers.
				builder.create().show();
			}
		}
	}

    public static void initDirectoryWifi(final Activity activity) {
        // ACCESS_WIFI_STATE has normal protection and is granted at install when declared, so the
        // check normally passes and nothing is shown.
        final String requestPermission = Manifest.permission.ACCESS_WIFI_STATE;
        // Both the rationale path and the direct path use
        // REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS (1). A result handler therefore sees the same
        // code for the same permission on either path. The methods below follow the same
        // pattern.
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Dialog path: tapping OK requests the permission with code 1; the cancel button
                // only closes the dialog.
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8wifi\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryContacts(final Activity activity) {
        // READ_CONTACTS is a dangerous permission, so on API 23 and above it needs a runtime
        // grant; on older releases the compat check reports it granted when it is declared in the
        // manifest.
        final String requestPermission = Manifest.permission.READ_CONTACTS;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8wifi\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryPhone(final Activity activity) {
        // READ_PHONE_STATE is a dangerous permission and goes through the same check, dialog and
        // code-1 request as the others.
        final String requestPermission = Manifest.permission.READ_PHONE_STATE;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u7535\u8bdd\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c\u3002").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryStorage(final Activity activity) {
        // Requests RECORD_AUDIO, again with request code 1.
        final String requestPermission = Manifest.permission.RECORD_AUDIO;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u5f55\u97f3\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c\u3002").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryLocation(final Activity activity) {
        // Coarse location only; a fine-location grant has to be requested separately.
        final String requestPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u4f4d\u7f6e\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c\u3002").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryNetwork(final Activity activity) {
        // ACCESS_NETWORK_STATE has normal protection, so on an app that declares it the check
        // normally passes.
        final String requestPermission = Manifest.permission.ACCESS_NETWORK_STATE;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u8bfb\u53d6\u7f51\u7edc\u72b6\u6001\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c\u3002").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryVibrate(final Activity activity) {
        // VIBRATE has normal protection and is granted at install when declared.
        final String requestPermission = Manifest.permission.VIBRATE;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u9707\u52a8\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c\u3002").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }

    public static void initDirectoryCamera(final Activity activity) {
        // CAMERA is a dangerous permission; when no rationale is due, the system request dialog
        // opens directly.
        final String requestPermission = Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(activity, requestPermission) != PackageManager.PERMISSION_GRANTED) { // 未授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermission)) { // 用户拒绝过这个权限，提示用户
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("\u4f60\u9700\u8981\u542f\u52a8\u76f8\u673a\u6743\u9650\uff0c\u62d2\u7edd\u53ef\u80fd\u5230\u81f3\u5176\u529f\u80fd\u65e0\u6cd5\u8fd0\u884c\u3002").setPositiveButton(OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
                    }
                }).setNegativeButton(CANCEL, null);
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, REQUEST_CODE_WRITE_EXTERNAL_PERMISSIONS);
            }
        }
    }


	

	// 判断是否有权限
	public static boolean verifyPermissions(int[] grantResults) {
		// An empty array comes back when the request was interrupted, and it counts as not
		// granted. Example: {GRANTED} gives true; {GRANTED, DENIED} returns false at the second
		// entry.
		if (grantResults.length >= 1) {
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	 @TargetApi(Build.VERSION_CODES.M)
	 public static boolean checkPermission(Object cxt, String permission, int request_code) {
         boolean rtn = false;
         // The permission is already held, so nothing is requested and true is returned.
         if (!checkSelfPermissionWrapper(cxt, permission)) {
			//未授权
             if (!shouldShowRequestPermissionRationaleWrapper(cxt, permission)) {
				 // First time asking for permission, or phone policy disallows the
				 // app to have the permission.  In both cases, request the permission.
				 requestPermissionsWrapper(cxt, new String[]{permission}, request_code);
			 } else {//shouldShow
				 //判断是否需要再次提醒
				 ElseUtil.printMsg("should show rational", TAG);
			 }
             // False in both branches because access is not held yet; the rationale branch only
             // logs and makes no request, so a later call is needed to ask.
             rtn = false;
		 } else {
			 //权限已经被授权
             rtn = true;
		 }
		 return rtn;
	 }
	 /**
	  * A Fragment's own requestPermissions delivers the answer to that Fragment's
	  * onRequestPermissionsResult, not to its activity's.
	  */
	 private static void requestPermissionsWrapper(Object cxt, String[] permissions, int request_code) {
		 if (cxt instanceof Activity) {
			 ActivityCompat.requestPermissions(((Activity)cxt), permissions, request_code);
		 } else if (cxt instanceof Fragment) {
			 ((Fragment)cxt).requestPermissions(permissions, request_code);
		 } else {
			 // A null context also lands here, because instanceof is false for null.
			 throw new RuntimeException(CXT);
		 }

	 }
	 
	 private static boolean shouldShowRequestPermissionRationaleWrapper(Object cxt, String permission) {
		 boolean rtn = false;
		 if (cxt instanceof Activity) {
			 // The Activity path goes through ActivityCompat; the Fragment path asks the Fragment
			 // itself.
			 rtn = ActivityCompat.shouldShowRequestPermissionRationale(((Activity)cxt), permission);
		 } else if (cxt instanceof Fragment) {
			 rtn = ((Fragment)cxt).shouldShowRequestPermissionRationale(permission);
		 } else {
			 throw new RuntimeException(CXT);
		 }
		 return rtn;
	 }
	 
	 
     @TargetApi(Build.VERSION_CODES.M)
	 private static boolean checkSelfPermissionWrapper(Object cxt, String permission) {
         boolean rtn = false;
		 // The Activity path compares the compat check with PERMISSION_GRANTED; any other object,
		 // null included, falls through to the exception.
		 if (cxt instanceof Activity) {
			 // Android M Permission check
             rtn = ActivityCompat.checkSelfPermission(((Activity)cxt), permission) == PackageManager.PERMISSION_GRANTED;
		 } else if (cxt instanceof Fragment) {
             // The fragment must be attached; otherwise getActivity() is null and this throws.
             // The compat helper works on every API level.
             rtn = ContextCompat.checkSelfPermission(((Fragment)cxt).getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
		 } else {
			 throw new RuntimeException(CXT);
		 }
		 return rtn;
	 }
	
	 /**
	  * Keeps only the permissions not yet granted, in input order. Example: {CAMERA, RECORD_AUDIO}
	  * with camera held gives {RECORD_AUDIO}; empty input gives an empty array.
	  */
	 private static String[] checkSelfPermissionArray(Object cxt, String[] permissions) {
         ArrayList<String> list = new ArrayList<>();
         for (String permission : permissions) {
             if (!checkSelfPermissionWrapper(cxt, permission)) {
                 list.add(permission);
             }

         }
		 return list.toArray(new String[list.size()]);
	 }

    @TargetApi(Build.VERSION_CODES.M)
	public static boolean checkPermissionArray(Activity aty, String[] permissions, int request_code) {
        boolean rtn = true;
        // The parameter is replaced by the missing subset, so only ungranted permissions are
        // requested.
        permissions = checkSelfPermissionArray(aty, permissions);
        if (permissions.length > 0) {
            // All missing permissions go into one system request under the caller's code, and
            // false is returned.
            requestPermissionsWrapper(aty, permissions, request_code);
            rtn = false;
        }

		// True when nothing is missing, which includes an empty input array.
		return rtn;
	}
    
    
    @TargetApi(Build.VERSION_CODES.M)
	public static boolean checkSettingAlertPermission(Object cxt, int request_code) {
        boolean rtn = false;
		if (cxt instanceof Activity) {
			// Settings.canDrawOverlays exists from API 23; when it reports false, the system
			// overlay settings page for this package opens via a package: URI.
			if (!Settings.canDrawOverlays(((Activity)cxt).getBaseContext())) {
				ElseUtil.printMsg("Setting not permission", TAG);
				// The settings page returns no grant result, so canDrawOverlays has to be checked
				// again in onActivityResult for this request code.
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + ((Activity)cxt).getPackageName()));
				((Activity)cxt).startActivityForResult(intent, request_code);
			} else {
                rtn = true;
			}			
		} else if (cxt instanceof Fragment) {
			// On the Fragment path, the Fragment's startActivityForResult delivers the return to
			// that Fragment's onActivityResult.
			if (!Settings.canDrawOverlays(((Fragment)cxt).getActivity())) {
				ElseUtil.printMsg("Setting not permission", TAG);
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + ((Fragment)cxt).getActivity().getPackageName()));
				((Fragment)cxt).startActivityForResult(intent, request_code);
			} else {
                rtn = true;
			}
		} else {
			throw new RuntimeException(CXT);
		}
        // True only when the overlay permission was already held at call time.
        return rtn;
	}
}
