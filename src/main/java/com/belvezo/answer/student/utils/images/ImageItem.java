package com.belvezo.answer.student.utils.images;

import java.io.Serializable;

/**
 * Serializable record of one image: its id, thumbnail path, full path and a selection flag that
 * starts false.
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
