package com.braviza.mmke.base.retrofit;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件: wraps a local file as a multipart part under the given part name.
 */
public class UploadWrapper {

    public static MultipartBody.Part uploadFilePart(String name, String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

}
