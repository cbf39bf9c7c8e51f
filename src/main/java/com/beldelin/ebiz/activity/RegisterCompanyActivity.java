/*
 * Runs the second registration step for a company: it collects company details, captures a store
 * photo and up to three certificate photos, uploads them to OSS and then opens the agreement
 * screen. initData picks the OSS settings from a properties file, choosing the test or production
 * keys by comparing the saved server path with Content.getPATH(), and builds the client. onClick
 * starts the camera with request codes 1–4 and 6, and onActivityResult shows a rotated preview and
 * records each photo's local path and upload name. Code 4 leads to a crop (code 5) and then an OCR
 * request that fills the licence-code field. openCamera writes static tempPhotoPath and
 * photoFileName, and the result handler reads them back, so only the latest capture's values are
 * kept.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.aliyun.PutObjectSamples;
import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.entity.RegisterData;
import com.beldelin.ebiz.popupwind.Popupwind_city;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.BitmapUtils;
import com.beldelin.ebiz.util.CheckUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ProperUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCompanyActivity extends BaseRegisterActivity {

    /**
     * Stays empty until a code-6 camera result arrives; submitRegister refuses to continue while
     * it is empty.
     */
    private String storePhotoPath = "";
    private Intent intent;
    @Bind(R.id.register_company_rdt)
    EditText registerCompanyRdt;
    @Bind(R.id.register_StorePhotos_rdt)
    TextView registerStorePhotosRdt;
    @Bind(R.id.register_coding_rdt)
    EditText registerCodingRdt;
    @Bind(R.id.register_businessLicense_iv)
    ImageView
            registerBusinessLicenseIv;
    @Bind(R.id.register_registration_iv)
    ImageView registerRegistrationIv;
    @Bind(R.id.register_organization_iv)
    ImageView
            registerOrganizationIv;
    @Bind(R.id.registerCpy_nextTep_btn)
    Button registerCpyNextTepBtn;
    @Bind(R.id.register_StoreAddress_rdt)
    EditText registerStoreAddressRdt;
    @Bind(R.id.register_photo_iv)
    ImageView registerPhotoIv;
    @Bind(R.id.register_scan_iv)
    ImageView registerScanIv;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.register_storeRegion_rdt)
    TextView registerStoreRegionRdt;
    @Bind(R.id.register_StorePhotos_img)
    ImageView registerStorePhotosImg;
    /**
     * Holds the upload name from photoFileName, not a local path, and is set on a code-3 result;
     * an empty value blocks submission. The tax and organisation names below start as null and are
     * optional.
     */
    private String businessLicensePath = "";
    private String taxCertificatePath;
    private String organizationCertificatePath;
    @Bind(R.id.register_validateCoderdt)
    EditText registerValidateCodeRdt;
    @Bind(R.id.textView2)
    TextView textView2;
    private RegisterData registerData;
    private String phoneNumber;
    private String userName;
    private short gender;
    private String storeAddress;
    private String inputPhone;
    /**
     * Three slots that all start as null: index 0 is the business licence, 1 the tax registration
     * and 2 the organisation code. Its fixed size of three drives the handler loop in
     * submitRegister, and a slot that is still null makes uploadShopImage do nothing.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>(Arrays.asList(new String[3]));
    private static String photoFileName;
    private static String shopImageName;
    private SharedPreferences sharedPreferences;

    private Properties properties;
    private OSS ossClient;
    private Popupwind_city cityPopup;

    /**
     * These OSS settings are static and are overwritten by every initData call, so all instances
     * share the values chosen last.
     */
    private static String endpoint;
    // 帐户accessKeyId
    private static String accessKeyId;
    // 帐户accessKeySecret
    private static String accessKeySecret;
    //程序上传到oss生成的Bucket
    private static String bucketName;
    //程序上传到oss生成的Object
    private static String uploadObjectPrefix;

    /**
     * 存放照片文件夹
     */
    private static String appDirName = File.separator + "xss";

    /**
     * 拍照后照片的保存路径
     */
    private static String tempPhotoPath;
    /**
     * 裁剪后的照片所在路径
     */
    private String cropImagePath;

    /**
     * The server base path is read from the "url" preferences, defaulting to Content.getPATH();
     * any other stored value selects the property keys ending in "Test".
     */
    private String urlPath;

    /**
     * The message's what value is an index into imagePaths that also picks the matching
     * upload-name field; for example, what 1 uploads imagePaths.get(1) under taxCertificatePath.
     * The handler uses the looper of the thread that creates it, so these uploads start there once
     * the queued messages are processed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    //上传照片
                    uploadShopImage(imagePaths.get(0),businessLicensePath);
                    ElseUtil.printMsg(businessLicensePath,"照片上传路径");
                    break;
                case 1:
                    //上传照片
                    uploadShopImage(imagePaths.get(1),taxCertificatePath);
                    ElseUtil.printMsg(taxCertificatePath,"照片上传路径");
                    break;
                case 2:
                    //上传照片
                    uploadShopImage(imagePaths.get(2),organizationCertificatePath);
                    ElseUtil.printMsg(organizationCertificatePath,"照片上传路径");
                    break;
            }
        }
    };

    //读取失败
    private String readFailMessage = "读取失败...";
    private String licenseCode;
    @Bind(R.id.company_back_iv)
    ImageView companyBackIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up the views, and binding before
        // super.onCreate means the view fields are already assigned when the base class's onCreate
        // runs.
        setContentView(R.layout.activity_register_company);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        // The extras come from the previous step; a missing string extra yields null, and a
        // missing gender defaults to 0.
        intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        userName = intent.getStringExtra("inputUser");
        inputPhone = intent.getStringExtra("inputPhone");
        gender = intent.getShortExtra("gender",(short)0);
        // The photo folder must exist before the camera or uploadShopImage writes files into it.
        File destDir = new File(getImageDirectory() + appDirName);
        if (!destDir.exists()) {
            destDir.mkdirs();
            ElseUtil.printMsg(destDir.getPath(),"创建照片路径");
        }
    }

    @Override
    protected void initData() {
        properties = ProperUtil.getProperties(getApplicationContext());
        sharedPreferences = getSharedPreferences("url",MODE_PRIVATE);
        urlPath = sharedPreferences.getString("path", Content.getPATH());
        // The production keys are used only when the stored path equals the default; any other
        // path switches to the test keys.
        if (!urlPath.equals(Content.getPATH())){
            endpoint = properties.getProperty("endpointTest");
            // 帐户accessKeyId
            accessKeyId = properties.getProperty("accessKeyIdTest");
            // 帐户accessKeySecret
            accessKeySecret = properties.getProperty("accessKeySecretTest");
            //程序上传到oss生成的Bucket
            bucketName = properties.getProperty("testBucketTest");
            //程序上传到oss生成的Object
            uploadObjectPrefix = properties.getProperty("uploadObjectTest");
        }else {
            endpoint = properties.getProperty("endpoint");
            // 帐户accessKeyId
            accessKeyId = properties.getProperty("accessKeyId");
            // 帐户accessKeySecret
            accessKeySecret = properties.getProperty("accessKeySecret");
            //程序上传到oss生成的Bucket
            bucketName = properties.getProperty("testBucket");
            //程序上传到oss生成的Object
            uploadObjectPrefix = properties.getProperty("uploadObject");
            ElseUtil.printMsg(endpoint,"endpoint");
            ElseUtil.printMsg(bucketName,"endpoint");
            ElseUtil.printMsg(uploadObjectPrefix,"endpoint");
        }


        // The client signs requests with the key pair read above and uses 15-second connect and
        // socket timeouts, at most 5 concurrent requests and 2 retries after a failure.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();
        ossClient = new OSSClient(getApplicationContext(), endpoint,
                credentialProvider, conf);
    }

    @Override
    protected void initListener() {
        registerBusinessLicenseIv.setOnClickListener(this);
        registerRegistrationIv.setOnClickListener(this);
        registerOrganizationIv.setOnClickListener(this);
        registerCpyNextTepBtn.setOnClickListener(this);
        registerScanIv.setOnClickListener(this);
        registerStoreRegionRdt.setOnClickListener(this);
        registerPhotoIv.setOnClickListener(this);
        companyBackIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each camera button passes its own request code, and onActivityResult uses that code to
        // decide where the photo goes: 6 store, 4 licence scan, 3 licence, 2 tax, 1 organisation.
        switch (view.getId()) {
            case R.id.register_storeRegion_rdt:
                cityPopup = new Popupwind_city(RegisterCompanyActivity.this,registerStoreRegionRdt);
                cityPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.register_photo_iv:
                //拍照
                openCamera(6);
                break;
            case R.id.register_scan_iv:
                //识别营业执照
                openCamera(4);
                break;
            case R.id.register_businessLicense_iv:
                //拍照营业执照
                openCamera(3);
                break;
            case R.id.register_registration_iv:
                //拍照税务登记
                openCamera(2);
                break;
            case R.id.register_organization_iv:
                //拍照组织机构代码
                openCamera(1);
                break;
            case R.id.registerCpy_nextTep_btn:
                submitRegister();
                if (CheckUtil.isFastDoubleClick(3000)){

                }
                break;
            case R.id.company_back_iv:
                finish();
                break;
        }
    }

    //提交注册信息并跳转到注册协议页面RegisterAgreementActivity
    private void submitRegister() {
        // The checks run in order, and the first missing item shows a toast and stops before
        // anything is uploaded. For example, with an empty company name only the company-name
        // prompt appears, even if the photos are also missing.
        registerData = new RegisterData();
        String companyName = registerCompanyRdt.getText().toString().trim();
        String region = registerStoreRegionRdt.getText().toString().trim();
        storeAddress = registerStoreAddressRdt.getText().toString().trim();
        licenseCode = registerCodingRdt.getText().toString().trim();

        if(ElseUtil.isEmpty(registerCompanyRdt)){
            ElseUtil.showToast(this,"请输入公司名称...");
        }else if(ElseUtil.isEmpty(registerStoreAddressRdt)){
            ElseUtil.showToast(this,"请输入公司详细地址...");
        }else if(ElseUtil.isEmpty(registerCodingRdt)){
            ElseUtil.showToast(this,"请输入公司执照编码...");
        }else if(region.equals("")){
            ElseUtil.showToast(this,"请输入公司地区...");
        }else if(storePhotoPath.equals("")){
            ElseUtil.showToast(this, "请拍一张店铺照片...");
        }else if (businessLicensePath.equals("")) {
            ElseUtil.showToast(this, "请拍一张公司营业执照...");
        }else{
            // The validation code is optional and is set only when its field has text.
            if (!ElseUtil.isEmpty(registerValidateCodeRdt)) {
                registerData.setValidateCode(
                        registerValidateCodeRdt.getText().toString().trim());
            }
            registerData.setMobile(phoneNumber);
            registerData.setUserName(userName);
            registerData.setGender(gender+"");
            registerData.setEntityName(companyName);
            // The region and city codes come from static getters on the city popup, which
            // presumably hold the last choice made there.
            registerData.setRegionCode(Popupwind_city.getRegionCode()+"");
            registerData.setCityCode(Popupwind_city.getCityCode() + "");
            // Addresses longer than 30 characters are split. A 45-character address puts
            // characters 0–29 in address1 and 30–44 in address2, while an address of exactly 30
            // characters goes entirely into address1 and leaves address2 unset.
            if (storeAddress.length() > 30 ){
                registerData.setAddress1(storeAddress.substring(0, 30));
                registerData.setAddress2(storeAddress.substring(30, storeAddress.length()));
            }else {
                registerData.setAddress1(storeAddress);
            }
            registerData.setCorporateLicense(businessLicensePath);
            registerData.setTaxCertifacate(taxCertificatePath);
            registerData.setOrganizationCertificate(organizationCertificatePath);
            registerData.setCorporateLicenseCode(licenseCode);
            registerData.setSmscode(inputPhone);

            //店铺照片名字
            shopImageName = "STORE_" + createFileName();
            //照片名字
            registerData.setShopImage(shopImageName);
            //上传照片
            uploadShopImage(storePhotoPath,shopImageName);
            ElseUtil.printMsg(shopImageName,"照片上传路径");
            //上传其余已拍摄的照片
            for (int i = 0; i < imagePaths.size(); i++) {
                handler.sendEmptyMessage(i);
            }

            // 跳转到注册协议页面RegisterAgreementActivity
            intent = new Intent(this, RegisterAgreementActivity.class);
            Bundle data = new Bundle();
            data.putSerializable("register",registerData);
            intent.putExtras(data);
            startActivity(intent);
        }

    }

    /**
     * 根据当前系统时间生成文件名
     *
     * @return 文件名
     */
    private String createFileName() {
        // Produces a name of 17 timestamp digits plus ".jpg". Two calls within the same
        // millisecond return the same name, and separate calls can differ, so a photo's local file
        // name and its upload name need not match.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");
        Date date = new Date(currentTime);
        String fileString = simpleDateFormat.format(date);
        return fileString + ".jpg";
    }

    /**
     * 打开照相机拍照
     *
     * @param code 启动码
     */
    private void openCamera(int code) {
        // The camera writes the full-size image to the file named in EXTRA_OUTPUT, which is
        // tempPhotoPath; onActivityResult relies on this static field still holding the path when
        // the result returns.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoPath = getImageDirectory() + appDirName + "/" + createFileName();

        photoFileName = createFileName();
        File photoFile = new File(tempPhotoPath);
        ElseUtil.printMsg(tempPhotoPath,"照片路径1");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

        startActivityForResult(intent, code);
    }

    /**
     * 压缩并旋转照片后保存到本地，再上传到OSS
     *  @param imagePath 原照片路径
     * @param fileName 上传的服务器照片命名
     */
    private void uploadShopImage(String imagePath , final String fileName) {

        // The compressed copy is saved locally as "photo" followed by the upload name, for example
        // "photoSTORE_<timestamp>.jpg", inside the app photo folder.
        String pathDir = getImageDirectory() + appDirName;
        String pathFile = "photo" + fileName;

        final File file = new File(pathDir);
        Bitmap bitmap = null;
        final File img = new File(file, pathFile);

        // A null path, such as a certificate that was never photographed, skips both the local
        // copy and the upload.
        if (imagePath != null) {
            try {
                ElseUtil.printMsg(imagePath,"原图片路径：");
                ElseUtil.printMsg(img.getPath(),"新图片路径：");
                // The image is downscaled with bounds of 2048 and 1152 and then rotated by its
                // EXIF angle, so the stored copy is upright.
                bitmap = BitmapUtils.compressBySize(imagePath,2048, 1152);
                int rotation = getImageRotation(imagePath);
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotationBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // If a copy with this name already exists, nothing is written or uploaded.
                // Certificate names keep the value from their capture, so submitting twice uploads
                // them only once.
                if (!img.exists()) {
                    try {
                        img.createNewFile();
                        BufferedOutputStream stream = new BufferedOutputStream(
                                new FileOutputStream(img));
                        // JPEG quality 30 trades image detail for a smaller upload.
                        rotationBitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                        stream.flush();
                        stream.close();

                        BaseHttpUtil.showDialog(RegisterCompanyActivity.this);
                        // The upload runs on its own thread so the network call stays off the
                        // calling thread. The object key is the configured prefix, a slash and the
                        // upload name.
                        new Thread(new Runnable() {
                            public void run() {

                                String uploadObject ;
                                uploadObject = uploadObjectPrefix + "/" + fileName;
                                // 开始上传
                                new PutObjectSamples(ossClient,bucketName, uploadObject, img.getPath())
                                        .upload();
                            }
                        }).start();
                        BaseHttpUtil.dismissDialog();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                // Any failure, such as an unreadable image, is only printed, and nothing is
                // uploaded.
                e.printStackTrace();
            }
        }
    }


    /**
     * Uses the external storage root when it is mounted and the app's cache directory otherwise,
     * so the photo folder can move between the two.
     */
    public String getImageDirectory() {
        String pathDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pathDir = Environment.getExternalStorageDirectory().toString();
        } else {
            pathDir = getBaseContext().getCacheDir().toString();//内部存储
        }
        return pathDir;
    }

    /**
     * 拍照和裁剪的结果处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is ignored; tempPhotoPath has already been overwritten by
        // openCamera even then.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 6:
                    //商店照片
                    setRotatedImage(null,tempPhotoPath,registerStorePhotosImg);
                    storePhotoPath = tempPhotoPath;
                    shopImageName = photoFileName;
                    break;
                case 4:
                    //启动系统裁剪
                    startCrop(null);
                    break;
                case 5:
                    //已经剪切完毕，然后识别营业执照编码
                    ElseUtil.printMsg(cropImagePath,"照片路径");
                    // The cropped file at cropImagePath is what gets sent for recognition.
                    recognizeLicenseCode(cropImagePath);
                    break;
                case 3:
                    //拍照营业执照
                    setRotatedImage(null,tempPhotoPath ,registerBusinessLicenseIv);
                    // Each certificate stores its local path in its imagePaths slot and its upload
                    // name in the matching field, the pair the handler later uses.
                    imagePaths.set(0, tempPhotoPath);
                    businessLicensePath = photoFileName;
                    break;
                case 2:
                    //拍照税务登记
                    setRotatedImage(null,tempPhotoPath , registerRegistrationIv);
                    imagePaths.set(1, tempPhotoPath);
                    taxCertificatePath = photoFileName;
                    break;
                case 1:
                    //拍照组织机构代码
                    setRotatedImage(null,tempPhotoPath , registerOrganizationIv);
                    imagePaths.set(2, tempPhotoPath);
                    organizationCertificatePath = photoFileName;
                    break;
            }
        }
    }


    /**
     * 从本地图片路径读取压缩后的图片，按拍摄方向旋转后显示，因为bitmap占用内存大，所以需要压缩图片
     *  @param bmp
     * @param imagePath
     * @param view
     */
    private void setRotatedImage(Bitmap bmp, String imagePath,ImageView view) {
        // Any bitmap passed in is replaced by the compressed file contents, which is why callers
        // pass null.
        ElseUtil.printMsg(imagePath,"照片路径");
        bmp = BitmapUtils.compressBySize(imagePath,2048, 1152);
        int rotation = getImageRotation(imagePath);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        view.setImageBitmap(bmp);
    }


    /**
     * Maps the EXIF orientation to clockwise degrees. A missing tag counts as normal (0), mirrored
     * or transposed values also leave 0, and an unreadable file is logged and returns 0.
     */
    public static int getImageRotation(String imagePath) {

        int rotation = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);

            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            ElseUtil.printMsg("orientation"+orientation,"exif");
            switch (orientation){
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    //营业执照编码识别
    private void recognizeLicenseCode(String imagePath) {
            // The placeholder text shows until the request completes. The image goes as a
            // multipart part named "file" to the server path plus "imageocr"; if the file is
            // missing, the error is printed and the request is still sent.
            registerCodingRdt.setText("读取中...");
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams param = new RequestParams();
            try {
                param.put("file", new File(imagePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            ElseUtil.printMsg(BaseHttpUtil.getPath()+"imageocr","图片上传路径");
            client.post(BaseHttpUtil.getPath()+"imageocr", param, new AsyncHttpResponseHandler() {

                @Override
                public void onRetry(int retryNo) {

                    super.onRetry(retryNo);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    ElseUtil.printMsg("" + statusCode, "返回参数");
                    ElseUtil.printMsg(responseBody.toString(), "返回参数");
                    String response = null;
                    try {
                        // The body is URL-decoded as UTF-8 and then parsed as JSON with a boolean
                        // "status" and a string "number". Newlines are removed, so "AB\n12"
                        // becomes "AB12", and a missing key lands in the JSONException branch.
                        response = URLDecoder.decode(new String(responseBody), "UTF-8");
                        ElseUtil.printMsg(response, "返回参数");
                        JSONObject res = new JSONObject(response);
                        if (res.getBoolean("status")) {
                            String number = res.getString("number").replace("\n", "");
                            registerCodingRdt.setText(number);
                        } else {
                            registerCodingRdt.setText(readFailMessage);
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        registerCodingRdt.setText(readFailMessage);
                    } catch (JSONException e) {
                        registerCodingRdt.setText(readFailMessage);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    registerCodingRdt.setText(readFailMessage);
                }

            });

    }

    //压缩已经拍摄的照片并启动系统裁剪
    protected void startCrop(Bitmap bmp) {
        ElseUtil.printMsg(tempPhotoPath,"裁剪前");
        // The photo is decoded at a small size of 500 by 500 and rotated upright before the crop
        // intent is built.
        bmp = BitmapUtils.compressBySize(tempPhotoPath,500, 500);
        int rotation = getImageRotation(tempPhotoPath);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // The crop result gets its own timestamp path, which case 5 later reads back from this
        // field.
        cropImagePath = getImageDirectory()+appDirName+"/"+ createFileName();
        ElseUtil.printMsg(cropImagePath,"裁剪后");
        Intent intent= createCropIntent(bmp,cropImagePath);
        startActivityForResult(intent, 5);
    }

    /**
     * 创建裁剪刚拍摄照片的Intent
     *
     * @param cropImagePath 裁剪后照片的保存路径
     * @return 用于裁剪的Intent
     */
    public static Intent createCropIntent(Bitmap bmp,String cropImagePath) {
        // The crop source is the static tempPhotoPath of the last capture. With return-data false,
        // the cropped image is written as a JPEG to cropImagePath instead of being returned inside
        // the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(tempPhotoPath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);

        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImagePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        return intent;
    }

}
