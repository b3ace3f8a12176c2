/*
 * Groups images under a bucket name, with a count and a list that callers fill in.
 */
package com.belvezo.answer.student.utils.images;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
