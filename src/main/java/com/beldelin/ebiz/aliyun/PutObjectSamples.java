package com.beldelin.ebiz.aliyun;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * Uploads one local file to the object store as bucketName/objectKey. upload() is synchronous,
 * so callers run it off the main thread; a failure is logged, not thrown.
 */
public class PutObjectSamples {
    private OSS oss;
    private String bucketName;
    private String objectKey;
    private String uploadFilePath;

    public PutObjectSamples(OSS client, String bucketName, String objectKey, String uploadFilePath) {
        this.oss = client;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public void upload() {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        try {
            PutObjectResult result = oss.putObject(put);
            ElseUtil.printMsg(objectKey + " ETag " + result.getETag(), "OSS上传");
        } catch (ClientException e) {
            // Local or network failure: no answer from the store.
            ElseUtil.pringErrorMsg("OSS上传", objectKey + " " + e.getMessage());
        } catch (ServiceException e) {
            ElseUtil.pringErrorMsg("OSS上传", objectKey + " " + e.getStatusCode() + " " + e.getErrorCode() + " " + e.getRawMessage());
        }
    }
}
