/*
 * Reports image upload progress as total and current counts, then either the image URL or an
 * xUtils HttpException with a message.
 */
package com.garvavia.pushsdk.interfaces;

import com.lidroid.xutils.exception.HttpException;

/**
 * 上传图片回调
 */
public interface UpLoadImageInterface {
	void backUploading(long total, long current, boolean isUploading);

	void backUploadSuccess(String imgUrl);

	void backUploadFail(HttpException error, String msg);
}
